/*
 * Makes closing the wrapped input source take effect only once: the closed flag is checked and set
 * under the shared lock. After that, the stream closes and the state's listener is notified.
 */
package unnamed;

public final class ClosableGuard extends FilterStream {
    public final Lock lock;
    public final CloseState state;

    public ClosableGuard(Lock lock, CloseState closeState, InputSource inputSource) {
        super(inputSource);
        this.lock = lock;
        this.state = closeState;
    }

    @Override
    public final void close() {
        Lock lock = this.lock;
        CloseState closeState = this.state;
        // Only the first close proceeds; later calls return early.
        synchronized (lock) {
            if (closeState.closed) {
                return;
            }
            closeState.closed = true;
        }
        // The stream close and the callback run after the lock is released.
        super.close();
        ((CloseCallback) this.state.listener).onClose();
    }
}
