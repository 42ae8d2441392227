/*
 * Runs a ServerConnectThread for the given ServerAction and Intent, supplying the action's
 * deferred preferences.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import com.cyvetor.tlstunnel.services.serveraction.ServerAction

class ServerActionCoroutine(
    private val serverAction: ServerAction,
    private val intent: Intent
) {

    suspend fun run() {
        val flags = ServerAction.DEFAULT_VALUE
        // The cast throws if the deferred value is null or not SharedPreferences.
        val prefs: SharedPreferences = serverAction.deferredPrefs.value as SharedPreferences
        val starter = ServerConnectThread(serverAction, prefs, intent)
        starter.run()
    }
}
