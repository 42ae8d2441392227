/*
 * Continuation that keeps the last resumed result and re-enters its suspend function with itself
 * as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2
{
    public Object result;

    public int flags;

    public SuspendHost holder;

    public FlowHandle flow;

    public String key;

    public LocalState state;

    public final SuspendHost suspendFunction;

    public SuspendContinuation(SuspendHost suspendFunction, Continuation2 completion)
    {
        super(completion);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the top bit of flags, keeping the lower bits, before execute is called again with
        // null arguments and this object.
        this.flags |= 0x80000000;
        return this.suspendFunction.execute(null, null, this);
    }
}
