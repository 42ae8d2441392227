/*
 * Job contract covering start, active and cancelled checks, cancellation with a cause, a
 * suspending await, attaching child jobs, and handlers that return releasable handles.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobHandle extends JobElement {
    Releasable invokeOnCompletion(Function1 function1);

    Object awaitSuspend(Continuation2 continuation);

    void cancelJob(CancellationException cancellationException);

    Releasable invokeHandler(boolean onCancelling, boolean invokeImmediately, CallbackAction action);

    ChildHandle attachChild(CoroutineJob job);

    boolean isActive();

    boolean isCancelled();

    CancellationException getCancellationException();

    boolean start();
}
