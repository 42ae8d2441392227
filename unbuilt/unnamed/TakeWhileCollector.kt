package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose behaviour is chosen by [kind]: 0 stores the first value matching the predicate
 * and aborts the flow, 1 runs an action before forwarding the value, any other kind passes the
 * value to a handler.
 */
@Suppress("UNCHECKED_CAST")
public class TakeWhileCollector : FlowCollector<Any?> {
    public val kind: Int
    public val predicate: Any?
    public val collector: Any?

    public constructor(kind: Int, predicate: Any?, collector: Any?) {
        this.kind = kind
        this.predicate = predicate
        this.collector = collector
    }

    /**
     * This constructor always selects kind 1.
     */
    public constructor(collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Any?) {
        this.kind = 1
        this.collector = collector
        this.predicate = predicate
    }

    override suspend fun emit(x: Any?) {
        when (kind) {
            0 -> {
                // The match is stored before throwing so the caller can read it. The exception
                // carries this collector, which lets the catching side tell its own abort from
                // others.
                if ((predicate as suspend (Any?) -> Boolean)(x)) {
                    (collector as Ref.ObjectRef<Any?>).element = x
                    throw AbortFlowException(this)
                }
            }
            // The action runs first. If it throws, the value is never forwarded downstream.
            1 -> {
                (predicate as suspend (Any?) -> Any?)(x)
                (collector as FlowCollector<Any?>).emit(x)
            }
            else -> {
                (predicate as FlowEventHandler).handle(collector as HandlerTarget, x as FlowEvent)
            }
        }
    }
}
