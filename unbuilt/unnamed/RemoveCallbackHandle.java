/*
 * Disposable handle that, once disposed, removes callback from host's handler; host and callback
 * are fixed at construction.
 */
package unnamed;

public final class RemoveCallbackHandle implements DisposableHandle {
  public final HandlerHolder host;
  public final Runnable callback;

  public RemoveCallbackHandle(HandlerHolder host, Runnable callback) {
    this.host = host;
    this.callback = callback;
  }

  @Override
  public final void dispose() {
    host.handler.removeCallbacks(callback);
  }

}
