/*
 * Adapts three kinds of target to one three-argument StepRunner callback. The kind is fixed at
 * construction and decides whether invoke cancels a handler, releases a lock or disposes a
 * resource.
 */
package unnamed;

/**
 * Runs one of three (throwable, value, context) callbacks, chosen by kind.
 */
public final class ContinuationInvoker implements StepRunner {
    public final int kind;
    public final Object target;

    public ContinuationInvoker(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        // Only kind 0 reads an argument, the first, as a Throwable; every branch returns
        // Unit.INSTANCE.
        switch (i) {
            case 0:
                CancellationHandler handler = (CancellationHandler) obj;
                handler.invoke((Throwable) object);
                return unit;
            case 1:
                SuspendLock lock = (SuspendLock) obj;
                // The lock's owner is cleared before it is unlocked.
                SuspendLock.OWNER.set(lock, null);
                lock.unlock(null);
                return unit;
            default:
                DisposableResource resource = (DisposableResource) obj;
                resource.dispose();
                return unit;
        }
    }

    /**
     * This constructor always builds kind 1, with the lock as target.
     */
    public ContinuationInvoker(SuspendLock lock, LockOwner owner) {
        this.kind = 1;
        this.target = lock;
    }
}
