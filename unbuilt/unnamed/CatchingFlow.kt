/*
 * Wraps a flow so handler runs once upstream collection ends. If collection throws, handler goes
 * through runCompletionHandler and the cause is rethrown. On normal completion, handler runs with
 * null on a SafeFlowCollector, and releaseIntercepted follows even if handler throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val handler: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (cause: Throwable) {
            runCompletionHandler(ThrowableWrapper(cause), handler, cause)
            throw cause
        }
        // Normal completion: run the handler with no cause through a context-checked collector
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            safeCollector.handler(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
