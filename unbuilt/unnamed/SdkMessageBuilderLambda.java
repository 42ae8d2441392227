/*
 * A single suspend lambda class whose caseIndex chooses among four bodies. Cases 0 and 1 only
 * check the resume result and return Unit. Case 2 builds and returns a jq0 message, and any other
 * index returns the value of t70.p(). create and invoke make new instances with the same index and
 * a fixed arity of 2.
 */
package unnamed;

import ads_mobile_sdk.iu0;
import ads_mobile_sdk.jq0;
import ads_mobile_sdk.t70;

public final class SdkMessageBuilderLambda extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Any value other than 0, 1 or 2 behaves as 3 in create, invoke and invokeSuspend.
     */
    public final int caseIndex;

    public SdkMessageBuilderLambda(int arity, Continuation continuation, int caseIndex) {
        super(arity, continuation);

        this.caseIndex = caseIndex;
    }

    /**
     * The second argument is ignored; only the index carries over.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (caseIndex) {
            case 0:
                return new SdkMessageBuilderLambda(2, continuation, 0);
            case 1:
                return new SdkMessageBuilderLambda(2, continuation, 1);
            case 2:
                return new SdkMessageBuilderLambda(2, continuation, 2);
            default:
                return new SdkMessageBuilderLambda(2, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit target = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                new SdkMessageBuilderLambda(2, (Continuation) p2, 0);
                ResultKt.throwOnFailure(target);
                return target;
            case 1:
                new SdkMessageBuilderLambda(2, (Continuation) p2, 1);
                ResultKt.throwOnFailure(target);
                return target;
            // For cases 2 and 3 the new instance's invokeSuspend result is returned, so callers
            // get the jq0 message or t70.p()'s value instead of Unit.
            case 2:
                return new SdkMessageBuilderLambda(2, (Continuation) p2, 2).invokeSuspend(target);
            default:
                return new SdkMessageBuilderLambda(2, (Continuation) p2, 3).invokeSuspend(target);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                ResultKt.throwOnFailure(result);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                iu0 builder = jq0.v();
                builder.b$1();
                jq0 message = (jq0) builder.b;
                // ORs 4 into the int from jq0.c before passing it to jq0.g, so the other bits are
                // kept.
                jq0.g(message, jq0.c(message) | 4);
                jq0.h(message);
                return (jq0) builder.a();
            default:
                ResultKt.throwOnFailure(result);
                t70 adFetchResponse = t70.p();
                return adFetchResponse;
        }
    }
}
