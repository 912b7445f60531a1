package almenix.Queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QueueTest {

	/** job 20: add, insert after an item (in the middle and at the end), take from the head */
	@Test
	public void addInsertAfterAndTakeFromHead() {
		Queue q = new Queue();
		q.add("a");
		q.add("c");
		assertTrue(q.InsertAfter("b", "a"));
		assertTrue(q.InsertAfter("d", "c"));
		assertFalse(q.InsertAfter("x", "missing"));
		q.add("e"); // lands after the item inserted at the end
		for (String s : new String[] { "a", "b", "c", "d", "e" }) {
			assertEquals(s, q.pushHead().getContent());
		}
		assertNull(q.pushHead());
	}
}
