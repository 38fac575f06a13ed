package unnamed;

/**
 * Receives a bus message with its arguments.
 */
public interface EventTarget {
    void dispatch(int message, Object... args);
}
