/*
 * Wraps a producer block as a channel flow and requires the block to leave its channel closed for
 * sending when it finishes.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

/**
 * Adapter that transforms the given block into [ChannelFlow].
 */
public class CallbackFlow<T>(
    public val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow, 0) {
    /**
     * Fusing with another context, capacity or overflow policy yields a new instance with the same
     * block, so the close check survives fusion.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlow(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // Once the block returns, a channel still open for sending triggers Checks.fail with the
        // awaitClose message.
        if (!scope.isClosedForSend) Checks.fail("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n"
            + "Otherwise, a callback/listener may leak in case of external cancellation.\n"
            + "See callbackFlow API documentation for the details.")
    }
}
