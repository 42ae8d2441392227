/*
 * Suspend helpers for a CoroutineWorker, one reporting a "Not implemented" state.
 */
package unnamed

import androidx.work.CoroutineWorker

suspend fun workerSuspendLambdaNotImplemented(): Any? {
    Checks.illegalState("Not implemented")
    return null
}

/**
 * Returns whatever the worker's c() produces, unchanged.
 */
suspend fun workerSuspendLambda(worker: CoroutineWorker): Any? {
    return worker.c()
}
