/*
 * Holds the fixed inputs of one task step: a key, a payload, a config, three step runners and a
 * suspend lambda. It also has mutable index and pendingCallback fields that are written outside
 * the constructor.
 */
package unnamed;

public final class TaskSlot {
    public final Object key;
    public final SuspendLambdaBase suspendLambda;
    public final StepRunner firstStep;
    public final StepRunner secondStep;
    public final StepRunner finalStep;
    public final Object payload;
    public final ProcessConfig config;
    public int index;
    public Object pendingCallback;


    public TaskSlot(ProcessConfig processConfig, Object key, StepRunner stepFunction, StepRunner secondStep, Object payload, SuspendLambdaBase suspendLambdaBase, StepRunner finalStep) {
        this.config = processConfig;
        this.key = key;
        this.firstStep = stepFunction;
        this.secondStep = secondStep;
        this.payload = payload;
        this.suspendLambda = suspendLambdaBase;
        this.finalStep = finalStep;
        // -1 marks a slot with no index assigned yet; a TaskListener reached through cancelPending
        // receives -1 until the index is set.
        this.index = -1;
    }

    // Hands the slot index to a pending listener, or releases a pending releasable.
    public final void cancelPending() {
        Object pending = this.pendingCallback;
        if (pending instanceof TaskListener) {
            ((TaskListener) pending).onStep(this.index, this.config.id);
            return;
        }
        // Any other value, including null, leaves the method with no effect.
        Releasable releasable = pending instanceof Releasable ? (Releasable) pending : null;
        if (releasable != null) {
            releasable.release();
        }
    }
}
