package unnamed;

/**
 * The CSS "ease-in-out" timing curve, cubic-bezier(0.42, 0, 0.58, 1): slow at both ends and
 * symmetric about the middle.
 */
public class EaseInOutInterpolator extends EaseInterpolator {

    public EaseInOutInterpolator() {
        super(0.42f, 0f, 0.58f, 1f);
    }
}
