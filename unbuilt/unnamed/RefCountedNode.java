/*
 * Linked node whose retirement is tracked in one packed volatile int: the upper 16 bits count held
 * pointers and the lower bits count cleaned entries. tryAcquire and release add or remove one
 * pointer unit of 65536, and increment adds one cleaned entry. The node is retired once the whole
 * word equals getPointerCount() and a next node exists.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class RefCountedNode extends LinkedNode implements Retirable {
    /**
     * The updater and the raw offset address the same field: the updater does the atomic
     * additions, and Unsafe does the volatile reads and compare-and-swap.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER;
    public static final long STATE_OFFSET;
    // Pointer count in the upper 16 bits, cleaned count in the lower bits.
    private volatile int cleanedAndPointers$volatile;
    public final long address;

    static {
        STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
                RefCountedNode.class, "cleanedAndPointers$volatile");
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(
                    RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public RefCountedNode(long address, RefCountedNode parent, int pointers) {
        super(parent);
        this.address = address;
        // For example, built with pointers 2, the word starts at 131072; two releases bring it to
        // 0, and each increment then adds 1 toward getPointerCount().
        cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRetired() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, STATE_OFFSET) == getPointerCount() && nextNode() != null;
    }

    public final boolean release() {
        return STATE_UPDATER.addAndGet(this, -65536) == getPointerCount() && nextNode() != null;
    }

    public abstract int getPointerCount();

    public abstract void handleCompletion(int status, TaskScope scope);

    public final void increment() {
        // Removes the node from its list as soon as the whole packed word equals
        // getPointerCount().
        if (STATE_UPDATER.incrementAndGet(this) == getPointerCount()) {
            remove();
        }
    }

    /**
     * Retries the compare-and-swap until it adds a pointer unit, and fails only when the node
     * already counts as retired.
     */
    public final boolean tryAcquire() {
        while (true) {
            int c = UnsafeAccess.UNSAFE.getIntVolatile(this, STATE_OFFSET);
            if (c == getPointerCount() && nextNode() != null) {
                return false;
            }
            if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, c, c + 65536)) {
                return true;
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
