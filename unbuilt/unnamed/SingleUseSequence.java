/*
 * Sequence that can be iterated only once, because the source sits in an AtomicReference that
 * iterator swaps out for null.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseSequence implements ValueSequence {
    public final AtomicReference sequenceRef;

    public SingleUseSequence(SequenceSource source) {
        this.sequenceRef = new AtomicReference(source);
    }

    @Override
    public final Iterator iterator() {
        // getAndSet lets exactly one caller, across threads too, receive the source; every later
        // call finds null and reaches Checks.fail.
        ValueSequence sequence = (ValueSequence) this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        } else {
            Checks.fail("This sequence can be consumed only once.");
            return null;
        }
    }
}
