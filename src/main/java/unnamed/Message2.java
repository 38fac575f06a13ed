package unnamed;

/**
 * A progress message for ProgressDialog: the text and the step it reaches (-1 = the next step).
 */
public class Message2 {
    public static final int NEXT_STEP = -1;

    public String message;
    public int step;

    public Message2(String message) {
        this(message, NEXT_STEP);
    }

    public Message2(String message, int step) {
        this.message = message;
        this.step = step;
    }

    public String getMessage() {
        return message;
    }

    public int getStep() {
        return step;
    }
}
