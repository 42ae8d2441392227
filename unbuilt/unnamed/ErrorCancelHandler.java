/*
 * Error callback that first checks for a CancellationException2 and copies its state into
 * state.state only while that field still holds -256, so an already recorded value is kept. For
 * every error, cancellation or not, it then calls deferred.cancel(false).
 */
package unnamed;

public final class ErrorCancelHandler implements ErrorHandler {

   public final CancelTarget state;

   public final FutureHandle deferred;

   public ErrorCancelHandler(CancelTarget state, FutureHandle deferred) {
      super();
      this.state = state;
      this.deferred = deferred;
   }

   @Override
   public final Object invoke(Object var1) {
      Throwable error = (Throwable) var1;

      if (error instanceof CancellationException2) {
         int mode = ((CancellationException2) error).state;
         this.state.state.compareAndSet(-256, mode);
      }

      deferred.cancel(false);
      return Unit.INSTANCE;
   }

}
