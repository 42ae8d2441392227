/*
 * Wraps a CoroutineScope so it can be passed where a CoroutineScope2 is expected;
 * getCoroutineContext returns it unchanged.
 */
package unnamed;

public final class ContextScope implements CoroutineScope2 {
    public final CoroutineScope context;

    public ContextScope(CoroutineScope context) {
        this.context = context;
    }

    @Override
    public final CoroutineScope getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
