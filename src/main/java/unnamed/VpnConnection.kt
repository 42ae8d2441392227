package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.cyvetor.tlstunnel.R
import com.cyvetor.tlstunnel.services.ServicoVpn
import com.cyvetor.tlstunnel.services.serveraction.ServerAction
import com.cyvetor.tlstunnel.utils.SocketOps
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * One VPN session's connection: it picks the server (the automatic choice asks every listed
 * server and keeps the best reply, through ServerAction and ServerReplyReceiver), connects the
 * tunnel socket outside the VPN, hands it to the engine and keeps the notification and
 * VpnEnvironment up to date until it is disconnected.
 */
class VpnConnection(
    @JvmField val service: ServicoVpn,
    @JvmField val prefs: SharedPreferences,
    @JvmField val notification: NotificationCompat.Builder,
    @JvmField val notificationManager: NotificationManager,
    @JvmField val isReconnect: Boolean,
) {
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    @JvmField val config = TunnelConfig(prefs, service.resources, false, false)
    @JvmField var serverList: Array<String>? = null
    @JvmField val randomToken = Random.nextInt(1, Int.MAX_VALUE)
    private val socket = Socket()
    private var connection: ParcelFileDescriptor? = null
    private var session = 0L
    private var replyReceiver: ServerReplyReceiver? = null
    @Volatile private var closed = false

    /** Texts in the app's language, which the service keeps apart from the system's. */
    fun getLocalizedString(id: Int): String = (service.localizedContext ?: service).getString(id)

    private fun log(text: String) {
        service.sendBroadcast(Intent("addLog").putExtra("lmsg", text).setPackage(service.packageName))
    }

    private fun broadcast(action: String) {
        service.sendBroadcast(Intent(action).setPackage(service.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
    }

    /**
     * Connects, then watches the session until the scope is cancelled. A connection that fails
     * stops the service.
     */
    suspend fun notifyLoop() {
        // A connection the service has already let go of (under this lock) writes no shared state.
        synchronized(this) {
            if (closed) return
            VpnEnvironment.mode = if (isReconnect) 2 else 1
        }
        broadcast("setProgress")
        val servers = ServerLists.load(prefs, service.resources, if (config.useAltPort) 3 else 0)
        serverList = servers
        if (!config.useSshServer && config.serverIndex == 0) chooseServer(servers)
        val ports = service.resources.getStringArray(R.array.portas)
        // List labels are "T " plus the port; the automatic port takes the first fixed one.
        val port = config.remotePort.substringAfter(' ').toIntOrNull() ?: ports[1].substringAfter(' ').toInt()
        log(getLocalizedString(R.string.connecting) + " " + config.serverHost + ":" + port)
        val connected = try {
            withContext(Dispatchers.IO) { connect(config.serverHost, port) }
        } catch (e: Exception) {
            false
        }
        synchronized(this) {
            // A connection the service has already let go of ends quietly.
            if (closed) return
            if (!connected) {
                log(getLocalizedString(R.string.connectfail) + " " + config.serverHost + ":" + port)
                disconnect(true, true)
                return
            }
            VpnEnvironment.mode = 3
            VpnEnvironment.connectedHost = config.serverHost
            // A private server has no time to renew: Home shows it with the private globe.
            VpnEnvironment.enabled = !config.useSshServer
        }
        log(getLocalizedString(R.string.connected) + " " + config.serverHost)
        notification.setContentText(getLocalizedString(R.string.connected))
        notification.setSubText(config.serverHost)
        try {
            notificationManager.notify(1, notification.build())
        } catch (e: Exception) {
        }
        broadcast("setProgress")
        // Asks the server for this session's time left; the service's receiver takes the reply.
        service.startService(Intent("CONSULTSTATUS", null, service, ServerAction::class.java)
            .putExtra("srv", config.serverHost).putExtra("cId", randomToken).putExtra("frn", false)
            .putExtra("rtype", "video").putExtra("cTp", 2))
        awaitCancellation()
    }

    /** Asks every listed server for its status and keeps the best answer: 1 s, or up to 5 s for a first one. */
    private suspend fun chooseServer(servers: Array<String>) {
        val receiver = ServerReplyReceiver(this)
        replyReceiver = receiver
        if (Build.VERSION.SDK_INT >= 33) {
            service.registerReceiver(receiver, IntentFilter("SERVERRPL"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(service, receiver, IntentFilter("SERVERRPL"), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // One consult asks every server of the list in use (cspl: the premium one).
        service.startService(Intent("CONSULTSTATUS", null, service, ServerAction::class.java)
            .putExtra("cId", randomToken).putExtra("cspl", config.useAltPort).putExtra("cTp", 0))
        for (i in 0 until 50) {
            if (receiver.bestLatency != 0.0f && i >= 10) break
            delay(100)
        }
        try {
            service.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
        replyReceiver = null
        // Without any answer the first listed server is taken.
        if (config.serverHost == servers[0] && servers.size > 1) config.serverHost = servers[1]
    }

    private fun connect(host: String, port: Int): Boolean {
        socket.tcpNoDelay = true
        // The tunnel's own socket must not go through the tunnel.
        service.protect(socket)
        socket.connect(InetSocketAddress(host, port), 5000)
        val connection = ParcelFileDescriptor.fromSocket(socket)
        this.connection = connection
        SocketOps.INSTANCE.H(connection.fd)
        if (config.usePayload && config.payload.isNotEmpty()) {
            for (block in VpnEnvironment.resolve(config.payload, config).split("[split]")) {
                if (block.isNotBlank()) SocketOps.INSTANCE.E(connection.fd, block)
            }
        }
        val serverName = if (config.useSniHost && config.sniHost.isNotEmpty()) config.sniHost else host
        session = SocketOps.INSTANCE.g(connection.fd, serverName, !config.useSniHost)
        // The engine packs the tunnel's packets when the setting asks for it.
        SocketOps.INSTANCE.e(0, 0, if (prefs.getBoolean("compresspkt", false)) 1 else 0, 0L, prefs.getBoolean("atcountdown", true))
        return session != 0L && SocketOps.INSTANCE.eA(session)
    }

    /**
     * Ends the session: the watch loop, the engine's session and the socket. With stopService the
     * service is asked to stop; failed marks the end as the connection's failure.
     */
    fun disconnect(stopService: Boolean, failed: Boolean) {
        closed = true
        scope.cancel()
        replyReceiver?.let {
            try {
                service.unregisterReceiver(it)
            } catch (e: Exception) {
            }
        }
        if (session != 0L) {
            SocketOps.INSTANCE.x(session)
            session = 0L
        }
        try {
            connection?.close()
            socket.close()
        } catch (e: Exception) {
        }
        if (failed) VpnEnvironment.connectedHost = ""
        if (stopService) broadcast("stopVpn")
    }
}
