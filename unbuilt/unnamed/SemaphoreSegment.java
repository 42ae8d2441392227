/*
 * Segment of SEGMENT_SIZE slots held in an atomic array. getSize reports the same constant, so
 * valid slot indices run from 0 to SEGMENT_SIZE minus one. clearSlot marks a slot CANCELLED.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends TaskListener {
    public final AtomicReferenceArray slots;

    @Override
    public final int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void clearSlot(int index, CancellationContext context) {
        // The marker is stored first, so the slot already holds CANCELLED when onSlotCleaned is
        // called.
        Variant cancelled = SemaphoreConstants.CANCELLED;
        this.slots.set(index, cancelled);
        this.onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }
}
