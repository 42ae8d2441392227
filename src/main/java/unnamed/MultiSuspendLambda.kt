package unnamed

import com.cyvetor.tlstunnel.services.ServicoVpn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Several suspend lambda bodies merged into one class; [kind] selects the body and
 * [receiver] is the object it works on.
 */
class MultiSuspendLambda(
    @JvmField val receiver: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            8 -> {
                val service = receiver as ServicoVpn
                // refresh the VPN notification every five minutes while the scope is active
                while (scope.isActive) {
                    delay(300000L)
                    // Stopped (0) and stopping (4) skip the refresh; any other mode posts
                    // notification id 1, which replaces the notification already shown under
                    // that id.
                    val status = VpnEnvironment.mode
                    if (status != 0 && status != 4) {
                        try {
                            service.getNotificationManager().notify(1, service.notificationBuilder.build())
                        } catch (e: Exception) {
                            // a failed refresh is retried on the next tick
                        }
                    }
                }
            }
        }
    }
}
