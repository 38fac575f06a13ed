package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;

/**
 * Fixed-size ring buffer base of the app's queues: a power-of-two element array, the index mask
 * and the slot reads and writes. Slot accesses lock the array, so a write made by one thread is
 * seen by the next read in another.
 */
public abstract class BoundedQueue<E> extends AbstractQueue<E> {

    public final Object[] buffer;
    /**
     * Index mask: the array length (capacity rounded up to a power of two) minus one.
     */
    public final long mask;

    public BoundedQueue(int capacity) {
        int actualCapacity = Integer.highestOneBit(Math.max(1, capacity));
        if (actualCapacity < capacity) {
            actualCapacity <<= 1;
        }
        this.mask = actualCapacity - 1;
        this.buffer = new Object[actualCapacity];
    }

    /**
     * Slot offset of a producer or consumer index.
     */
    public final long indexOf(long index) {
        return index & mask;
    }

    @SuppressWarnings("unchecked")
    public final E getElement(Object[] buffer, long offset) {
        synchronized (buffer) {
            return (E) buffer[(int) offset];
        }
    }

    public final E readElement(Object[] buffer, long offset) {
        return getElement(buffer, offset);
    }

    public final E elementAt(long offset) {
        return getElement(buffer, offset);
    }

    public final void setElement(Object[] buffer, long offset, E e) {
        synchronized (buffer) {
            buffer[(int) offset] = e;
        }
    }

    public final void clearElement(Object[] buffer, long offset, E e) {
        setElement(buffer, offset, e);
    }

    /**
     * Iteration is not supported, as in RxJava's ring-buffer queues.
     */
    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }
}
