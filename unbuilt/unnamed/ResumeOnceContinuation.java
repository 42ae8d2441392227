/*
 * Job-backed coroutine that reports itself as not cancellable; when onCancelled runs, it resumes
 * the wrapped continuation with UnitValue.INSTANCE, ignoring the cause.
 */
package unnamed;

public final class ResumeOnceContinuation extends JobBackedCoroutine {
    public final ResumableContinuation continuation;

    @Override
    public final boolean isCancellable() {
        return false;
    }

    public ResumeOnceContinuation(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        this.continuation.resumeWith(UnitValue.INSTANCE);
    }
}
