package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ring buffer with the producer index, the consumer index (claimed by compare-and-set, so several
 * consumers may poll) and a producer-index cache read by consumers.
 */
public abstract class CircularArrayQueue<E> extends BoundedQueue<E> {

    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public final AtomicLong producerIndexCache = new AtomicLong();

    public CircularArrayQueue(int capacity) {
        super(capacity);
    }

    public final long getProducerIndex() {
        return producerIndex.get();
    }

    public final void setProducerIndex(long index) {
        producerIndex.set(index);
    }

    public final long getConsumerIndex() {
        return consumerIndex.get();
    }

    /**
     * Moves the consumer index from expect to newValue; false when another consumer got there
     * first.
     */
    public final boolean casConsumerIndex(long expect, long newValue) {
        return consumerIndex.compareAndSet(expect, newValue);
    }

    public final long getProducerIndexCache() {
        return producerIndexCache.get();
    }

    public final void setProducerIndexCache(long index) {
        producerIndexCache.set(index);
    }
}
