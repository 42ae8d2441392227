/*
 * Handles a start intent with action "gf" when no renewal is running: it sets the renewing flag
 * and starts a background thread. The thread connects to a server and port picked from
 * string-array resources by indices stored in default shared preferences. It passes the socket's
 * descriptor to CYVETOR.sendGR with a renew message, then clears the renew-required and renewing
 * flags in VpnStatus. The renewing flag keeps concurrent start commands out and is reset only
 * after a send that does not throw.
 */
package com.cyvetor.tlstunnel.servico

import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import android.os.ParcelFileDescriptor
import androidx.preference.PreferenceManager
import com.cyvetor.tlstunnel.R
import java.net.InetSocketAddress
import java.net.Socket

class GetFree : Service() {
    private lateinit var preferencias: SharedPreferences
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // The isRenewing check stops a second start command from spawning another retry thread
            // while one is still looping.
            if (intent.action == "gf" && !VpnStatus.isRenewing()) {
                VpnStatus.setRenewing(true)
                preferencias = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                // Retries the renew request every second until it succeeds, then stops the service.
                Thread(Runnable {
                    while (true) {
                        val socket = Socket()
                        try {
                            val sv: String = resources.getStringArray(R.array.servidores).get(
                                preferencias.getInt(
                                    "server",
                                    0
                                )
                            )
                            val pr: String = resources.getStringArray(R.array.portas).get(
                                preferencias.getInt(
                                    "port",
                                    0
                                )
                            )
                            // Only the first two characters of the port entry are parsed, so an
                            // entry such as "80xx" gives port 80; the connect gives up after 10
                            // seconds.
                            socket.connect(
                                InetSocketAddress(
                                    sv,
                                    Integer.parseInt(pr.substring(0, 2))
                                ), 10000
                            )
                            val cyvetor = CYVETOR()
                            // fromSocket holds a duplicate of the socket's descriptor, so the
                            // duplicate is closed in finally and the socket is closed on its own.
                            val fd = ParcelFileDescriptor.fromSocket(socket)
                            try {
                                cyvetor.sendGR(
                                    fd.fd,
                                    "TLSVPNRENEW:" + VpnStatus.getClientId() + ":" + getString(R.string.app_name) + ":99:1.5.56:::",
                                    0
                                )
                            } finally {
                                fd.close()
                            }
                            socket.close()
                            VpnStatus.setRenewRequired(false)
                            VpnStatus.setRenewing(false)
                        } catch (ex: Exception) {
                            try {
                                socket.close()
                            } catch (closeEx: Exception) {
                            }
                            Thread.sleep(1000)
                            continue
                        }
                        break
                    }
                    stopSelf()
                }).start()
            }
        }
        // START_STICKY lets the system restart the service with a null intent, which the null
        // check above ignores.
        return START_STICKY
    }

    /**
     * Binding is not supported; the service is driven only through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
