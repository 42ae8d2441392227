/*
 * Implements FutureHelper's field updates for SyncFuture and SyncWaiter with plain locks instead
 * of atomic instructions. Each compare-and-set holds the future's monitor, compares the current
 * field with expect by reference, writes update only on a match, and reports whether it wrote.
 * putNext and putThread are unlocked plain writes to the waiter.
 */
package unnamed;

public final class SynchronizedFieldUpdater extends FutureHelper {
    @Override
    public final void putNext(SyncWaiter waiter, SyncWaiter next) {
        waiter.next = next;
    }

    @Override
    public final void putThread(SyncWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casListeners(SyncFuture future, SyncListener expect, SyncListener update) {
        synchronized (future) {
            // The comparison uses != on references, not equals, so an equal but distinct listener
            // does not count as a match.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(SyncFuture future, Object expect, Object update) {
        synchronized (future) {
            // An equal but distinct object passed as expect fails here, even if it compares equal
            // with equals.
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(SyncFuture future, SyncWaiter expect, SyncWaiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
