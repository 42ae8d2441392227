/*
 * Memoizes a ValueSupplier: the first get() calls the delegate under the lock, stores the result
 * and swaps in the UNSET sentinel. Later calls see the volatile sentinel and return the stored
 * value without locking.
 */
package unnamed;

public final class MemoizingSupplier implements ValueSupplier {
    public static final Panic UNSET = new Panic(12);
    public volatile ValueSupplier delegate;
    public Object value;

    @Override
    public final Object get() {
        ValueSupplier supplier = this.delegate;
        Panic unset = UNSET;
        if (supplier != unset) {
            synchronized (this) {
                // Checked again inside the lock, so two threads racing past the first check still
                // call the delegate only once.
                if (this.delegate != unset) {
                    Object obj = this.delegate.get();
                    // value is written before the volatile write of UNSET, so any thread that sees
                    // UNSET also sees value. If the delegate throws, it stays in place and the
                    // next get() tries again.
                    this.value = obj;
                    this.delegate = unset;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        String valueOf = String.valueOf(delegate == UNSET ? "<supplier that returned " + this.value + ">" : delegate);
        StringBuilder sb = new StringBuilder();
        sb.append("Suppliers.memoize(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
