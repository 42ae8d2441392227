/*
 * Continuation used while CoroutineOwner.awaitResult is suspended. On resume it stores the result,
 * sets label's top bit while keeping its lower bits, and calls awaitResult again with itself. A
 * COROUTINE_SUSPENDED outcome is returned unchanged; any other outcome is wrapped in a ResultBox.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {

   public Object result;
   public int label;
   public final CoroutineOwner owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      Object outcome = CoroutineOwner.awaitResult(owner, this);

      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return new ResultBox(outcome);
   }

   public ContinuationWrapper(CoroutineOwner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

}
