/*
 * Fixed-capacity queue over the ring buffer of CircularArrayQueue. offer writes an element into a
 * slot and then advances the producer index, while poll claims a slot by compare-and-set on the
 * consumer index, reads it and clears it. A non-null slot marks a stored element, which is why
 * null elements are rejected. Consumers keep a cached producer index and reread the real one only
 * once the cache is used up.
 */
package unnamed;

public final class BoundedArrayQueue<E> extends CircularArrayQueue<E> {


    public BoundedArrayQueue(int capacity) {
        super(capacity);
    }

    @Override
    public boolean isEmpty() {
        return getConsumerIndex() == getProducerIndex();
    }

    @Override
    public boolean offer(E e) {

        if (e == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        // local load of field to avoid repeated loads after volatile reads
        final Object[] buffer = this.buffer;
        final long mask = this.mask;
        final long index = getProducerIndex();
        final long offset = indexOf(index);
        // A slot that is still filled at the producer position means either the queue is full or a
        // consumer has claimed the slot but not yet cleared it.
        if (getElement(buffer, offset) != null){
            // With a mask of 7, a producer index of 10 and a consumer index of 2 differ by 8,
            // which is above 7, so the queue is full and offer returns false.
            if(index - getConsumerIndex() > mask) {
                return false;
            }else {
                // Otherwise a consumer has already moved past this slot, and the producer waits
                // until that consumer clears it.
                while (getElement(buffer, offset) != null){
                    // spin
                }
            }
        }
        setElement(buffer, offset, e);
        // The index moves only after the element is stored, so the element is in place before the
        // new index is published.
        setProducerIndex(index + 1);
        return true;
    }

    @Override
    public E peek() {
        final long currProducerIndexCache = getProducerIndexCache();
        long currConsumerIndex;
        E e;
        do {
            currConsumerIndex = getConsumerIndex();

            // The cache is refreshed only when the consumer has caught up with it, and null is
            // returned once the real producer index shows nothing left.
            if(currConsumerIndex >= currProducerIndexCache) {
                final long currProducerIndex = getProducerIndex();
                if(currConsumerIndex >= currProducerIndex) {
                    return null;
                }
                setProducerIndexCache(currProducerIndex);
            }

            // A null slot means another consumer took the element between the reads, so the loop
            // retries with the new consumer index.
            e = elementAt(indexOf(currConsumerIndex));
        } while(e == null);

        return e;
    }

    @Override
    public E poll() {
        final long currProducerIndexCache = getProducerIndexCache();
        long currConsumerIndex;
        do {
            // A failed compare-and-set means another consumer won this index, so the loop reads
            // the index again and retries.
            currConsumerIndex = getConsumerIndex();

            if(currConsumerIndex >= currProducerIndexCache) {
                final long currProducerIndex = getProducerIndex();
                if(currConsumerIndex >= currProducerIndex) {
                    return null;
                }
                setProducerIndexCache(currProducerIndex);
            }

        } while(!casConsumerIndex(currConsumerIndex, currConsumerIndex + 1));

        // the successful CAS gives this consumer exclusive access to the slot
        final long offset = indexOf(currConsumerIndex);
        final Object[] base = this.buffer;
        final E e = readElement(base, offset);
        // Clearing the slot is what lets offer reuse it, because the producer spins while a slot
        // it needs is still set.
        clearElement(base, offset, null);

        return e;
    }

    @Override
    public int size() {
        long currentProducerIndex;
        long previousConsumerIndex;
        long currentConsumerIndex = getConsumerIndex();
        do
        {
            previousConsumerIndex = currentConsumerIndex;
            currentProducerIndex = getProducerIndex();
            currentConsumerIndex = getConsumerIndex();
        }
        // spin until the consumer index is stable across the producer index read
        while(previousConsumerIndex != currentConsumerIndex);

        // The size is the gap between a producer index and a consumer index that stayed stable
        // across that read.
        return (int) (currentProducerIndex - currentConsumerIndex);
    }
}
