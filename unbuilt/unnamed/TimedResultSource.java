/*
 * Declares two operations, each taking a long time value and a SuspendLambdaBase.
 */
package unnamed;

public interface TimedResultSource {
    Object awaitDeadline(long time, SuspendLambdaBase suspendLambdaBase);

    Object awaitUntil(long time, SuspendLambdaBase suspendLambdaBase);
}
