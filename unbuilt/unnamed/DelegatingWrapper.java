package unnamed;

public final class DelegatingWrapper implements ContextKey {

    public final ErrorHandler listener;

    public final ContextKey delegate;

    public DelegatingWrapper(ContextKey baseKey, ErrorHandler listener) {
        // A null baseKey throws NullPointerException. A null listener is accepted unchecked.
        baseKey.getClass();
        this.listener = listener;
        // nested wrappers are unwrapped so the delegate is always the innermost key
        delegate = baseKey instanceof DelegatingWrapper ? ((DelegatingWrapper) baseKey).delegate : baseKey;
    }
}
