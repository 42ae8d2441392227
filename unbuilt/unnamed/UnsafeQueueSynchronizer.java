/*
 * Implements FutureAtomics with sun.misc.Unsafe. A static initializer obtains Unsafe and records
 * memory offsets for UnsafeFuture fields c, b and a and QueueNode fields a and b. The put methods
 * write through those offsets, and the cas methods compare-and-swap the waiters (c), listeners (b)
 * and value (a) fields. The getAndClear methods swap in a TOMBSTONE and return what the field held
 * before.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeQueueSynchronizer extends FutureAtomics {
    public static final long headOffset;
    public static final long stateOffset;
    public static final long resultOffset;
    public static final long threadOffset;
    public static final long nextOffset;
    public static final Unsafe UNSAFE;

    static {
        // Offsets stay at their defaults when Unsafe or a field cannot be resolved
        long head = 0L;
        long state = 0L;
        long result = 0L;
        long thread = 0L;
        long next = 0L;
        Unsafe resolved = null;
        init: {
            Unsafe instance;
            try {
                // Unsafe.getUnsafe throws SecurityException for classes not on the boot class
                // path, so the fallback runs UnsafeAction(0) under AccessController.doPrivileged.
                instance = Unsafe.getUnsafe();
            } catch (SecurityException tryReflectionInstead) {
                try {
                    instance = (Unsafe) AccessController.doPrivileged
                            (new UnsafeAction(0));
                } catch (PrivilegedActionException e) {
                    Failures.rethrow
                            ("Could not initialize intrinsics", e.getCause());
                    // If rethrow returns, breaking out leaves all five offsets at 0 and UNSAFE
                    // null.
                    break init;
                }
            }
            try {
                head = instance.objectFieldOffset(UnsafeFuture.class.getDeclaredField("c"));
                state = instance.objectFieldOffset(UnsafeFuture.class.getDeclaredField("b"));
                result = instance.objectFieldOffset(UnsafeFuture.class.getDeclaredField("a"));
                thread = instance.objectFieldOffset(QueueNode.class.getDeclaredField("a"));
                next = instance.objectFieldOffset(QueueNode.class.getDeclaredField("b"));
                // resolved is assigned only after all five lookups succeed, so UNSAFE stays null
                // if any getDeclaredField fails.
                resolved = instance;
            } catch (NoSuchFieldException e) {
                Logger.error(e);
            } catch (RuntimeException e) {
                throw e;
            }
        }
        headOffset = head;
        stateOffset = state;
        resultOffset = result;
        threadOffset = thread;
        nextOffset = next;
        UNSAFE = resolved;
    }

    @Override
    public final void putNext(QueueNode queueNode, QueueNode next) {
        UNSAFE.putObject(queueNode, nextOffset, next);
    }

    @Override
    public final void putThread(QueueNode queueNode, Thread thread) {
        UNSAFE.putObject(queueNode, threadOffset, thread);
    }

    @Override
    public final boolean casListeners(UnsafeFuture taskList, ListenerNode prev, ListenerNode next) {
        // compareAndSwapObject can fail without the field changing, so the loop retries while a
        // re-read still shows prev. It returns false only once the field holds something else.
        do {
            if (UNSAFE.compareAndSwapObject(taskList, stateOffset, prev, next))
                return true;
        } while (UNSAFE.getObject(taskList, stateOffset) == prev);
        return false;
    }

    @Override
    public final boolean casValue(UnsafeFuture queue, Object expect, Object update) {
        do {
            if (UNSAFE.compareAndSwapObject(queue, resultOffset, expect, update))
                return true;
        } while (UNSAFE.getObject(queue, resultOffset) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(UnsafeFuture queue, QueueNode expect, QueueNode update) {
        do {
            if (UNSAFE.compareAndSwapObject(queue, headOffset, expect, update))
                return true;
        } while (UNSAFE.getObject(queue, headOffset) == expect);
        return false;
    }

    @Override
    public final ListenerNode getAndClearListeners(UnsafeFuture taskList) {
        ListenerNode s;
        // If the field already holds TOMBSTONE, that is returned unchanged; otherwise the current
        // list is swapped for TOMBSTONE. Of two racing callers that find list L, only one swaps it
        // out and gets L, and the other then reads TOMBSTONE.
        do {
            s = taskList.b;
        } while ((ListenerNode.TOMBSTONE != s) && !casListeners(taskList, s, ListenerNode.TOMBSTONE));
        return s;
    }

    @Override
    public final QueueNode getAndClearWaiters(UnsafeFuture queue) {
        QueueNode node;
        // Clears the waiters field the same way, so the waiter list is handed out by at most one
        // caller.
        do {
            node = queue.c;
        } while ((QueueNode.TOMBSTONE != node) && !casWaiters(queue, node, QueueNode.TOMBSTONE));
        return node;
    }
}
