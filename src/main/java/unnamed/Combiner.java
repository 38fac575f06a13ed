package unnamed;

/**
 * Combines two objects into a single object.
 *
 * @param <T1> type of the first object
 * @param <T2> type of the second object
 * @param <R> result
 */
public interface Combiner<T1, T2, R> {
    /**
     * @param t1 first input object
     * @param t2 second input object
     * @return combined result
     */
    R combine(T1 t1, T2 t2);
}
