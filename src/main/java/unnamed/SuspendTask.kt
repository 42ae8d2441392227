package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body
 * and [target] is the object the body works on.
 */
class SuspendTask(
    @JvmField val target: Any?,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // Watches the VPN connection for as long as it runs.
            10 -> (target as VpnConnection).notifyLoop()
        }
    }
}
