package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class QueueTest {

    @Test
    public void queueOffersPeeksPollsAndCountsInOrderAndRefusesNull() {
        // A capacity of 3 is rounded up to 4 slots.
        BoundedArrayQueue<Integer> queue = new BoundedArrayQueue<>(3);
        assertTrue(queue.isEmpty());
        assertNull(queue.peek());
        assertNull(queue.poll());
        for (int i = 1; i <= 4; i++) {
            assertTrue(queue.offer(i));
        }
        assertFalse(queue.offer(5));
        assertEquals(4, queue.size());
        assertEquals(4, queue.buffer.length);
        assertEquals(Integer.valueOf(1), queue.peek());
        assertEquals(Integer.valueOf(1), queue.poll());
        assertEquals(Integer.valueOf(2), queue.poll());

        // Freed slots are reused, and the order stays first in, first out.
        assertTrue(queue.offer(5));
        assertTrue(queue.offer(6));
        assertEquals(4, queue.size());
        for (int i = 3; i <= 6; i++) {
            assertEquals(Integer.valueOf(i), queue.poll());
        }
        assertTrue(queue.isEmpty());
        assertEquals(0, queue.size());

        try {
            queue.offer(null);
            fail("null was accepted");
        } catch (NullPointerException expected) {
        }
    }
}
