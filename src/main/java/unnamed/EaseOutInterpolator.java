package unnamed;

/**
 * The CSS "ease-out" timing curve, cubic-bezier(0, 0, 0.58, 1): starts at full speed and
 * slows down to the end.
 */
public class EaseOutInterpolator extends EaseInterpolator {

    public EaseOutInterpolator() {
        super(0f, 0f, 0.58f, 1f);
    }
}
