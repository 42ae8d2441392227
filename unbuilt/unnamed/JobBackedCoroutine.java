/*
 * A lock-free list node tied to a CoroutineJob held in the job field, which must be set before
 * use. linkToParent detaches the node in one of two ways. If the job's state is this very node, it
 * swaps that state for a shared sentinel. If the state is an incomplete state with a non-null
 * handle, it marks this node removed by swapping its next link for a RemovedMarker, then repairs
 * the following node's back link. Subclasses decide cancellability and how to react to a cancel
 * cause.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobBackedCoroutine extends LinkedListNode implements Releasable, IncompleteState {
    /**
     * Must be assigned before getJob, getParent, linkToParent or toString run; otherwise getJob
     * throws.
     */
    public CoroutineJob job;

    /**
     * Always null, so if a job's state is some other incomplete node reporting this, linkToParent
     * returns without change.
     */
    @Override
    public final LinkState getParentHandle() {
        return null;
    }

    @Override
    public final void linkToParent() {
        CoroutineJob parent = this.getJob();

        // The job's state is re-read on every pass, so each decision below works on a fresh value.
        while (true) {
            Object parentState = parent.getState();
            // If the state is a node of this class other than this one, the call returns without
            // change.
            if (!(parentState instanceof JobBackedCoroutine)) {
                if (!(parentState instanceof IncompleteState)) {
                    return;
                }
                if (((IncompleteState) parentState).getParentHandle() == null) {
                    return;
                }
                while (true) {
                    // A RemovedMarker as the next link means this node is already removed; a link
                    // pointing back to itself also ends the call.
                    Object childState = this.getNext();
                    if (childState instanceof RemovedMarker) {
                        return;
                    }

                    if (childState == this) {
                        return;
                    }

                    LinkedListNode childNode = (LinkedListNode) childState;

                    Unsafe unsafe = UnsafeAccess.UNSAFE;
                    long offset = LinkedListNode.waitersOffset;

                    // Reuse the marker cached on the next node, creating it on first use
                    RemovedMarker removedMarker = (RemovedMarker) unsafe.getObjectVolatile(childNode, offset);
                    if (removedMarker == null) {
                        removedMarker = new RemovedMarker(childNode);
                        unsafe.putObjectVolatile(childNode, offset, removedMarker);
                    }

                    do {
                        // Swapping this node's next link for the marker deletes it logically. If
                        // another thread changes the link first, the loop exits and the inner loop
                        // re-reads it.
                        if (unsafe.compareAndSwapObject(this, LinkedListNode.stateOffset, childState, removedMarker)) {
                            childNode.correctPrev();

                            return;
                        }
                    } while (unsafe.getObjectVolatile(this, LinkedListNode.stateOffset) == childState);
                }
            }

            if (parentState != this) {
                return;
            }

            // The shared sentinel replaces this node as the job's state.
            EmptyState detachedChildState = Hashing.sentinel;

            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = CoroutineJob.stateOffset;
            // Retried only while the job still holds this node; once the state changes, the outer
            // loop re-reads it and decides again.
            do {
                if (unsafe.compareAndSwapObject(parent, offset, parentState, detachedChildState)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(parent, offset) == parentState);
        }
    }

    public JobHandle getParent() {
        return this.getJob();
    }

    /**
     * Always true, whatever the job's state.
     */
    @Override
    public final boolean isActive() {
        return true;
    }

    public abstract boolean isCancellable();

    public final CoroutineJob getJob() {
        CoroutineJob currentJob = this.job;
        if (currentJob == null) {
            Intrinsics.throwUninitializedPropertyAccessException("job");
            throw null;
        } else {
            return currentJob;
        }
    }

    public abstract void onCancelled(Throwable cause);

    /**
     * Produces ClassName@hex[job@hex], and throws if job is unset because it goes through getJob.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append('@');
        sb.append(DurationUtils.hexAddress(this));
        sb.append("[job@");
        sb.append(DurationUtils.hexAddress(this.getJob()));
        sb.append(']');

        return sb.toString();
    }
}
