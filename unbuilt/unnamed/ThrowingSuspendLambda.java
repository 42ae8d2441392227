/*
 * Continuation whose body rethrows a failed resume result and otherwise hands back that same
 * result.
 */
package unnamed;

public final class ThrowingSuspendLambda extends Continuation2 {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ThrowingSuspendLambda(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
