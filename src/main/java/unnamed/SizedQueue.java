/*
 * Abstract queue that only forwards its capacity to BoundedQueue.
 */
package unnamed;

public abstract class SizedQueue<E> extends BoundedQueue<E> {

    public SizedQueue(int capacity) {
        super(capacity);
    }
}
