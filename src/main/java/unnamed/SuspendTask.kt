package unnamed

import com.cyvetor.tlstunnel.ui.Home
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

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
            3 -> {
                val home = target as Home
                // Keeps both buttons disabled for 500 ms before re-enabling them.
                delay(500)
                home.startStopLayout.isEnabled = true
                home.reconnectButton.isEnabled = true
            }
            // Watches the VPN connection for as long as it runs.
            10 -> (target as VpnConnection).notifyLoop()
        }
    }
}
