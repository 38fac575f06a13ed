package unnamed;

/**
 * A progress message for ProgressDialog: the text and the step it reaches (-1 = the next step).
 */
public class ProgressMessage {
    public static final int NEXT_STEP = -1;

    public String message;
    public int step;

    public ProgressMessage(String message) {
        this(message, NEXT_STEP);
    }

    public ProgressMessage(String message, int step) {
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
