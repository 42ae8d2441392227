/*
 * Opens a TCP connection to the server or its proxy and runs a chain of SocketOps calls over it,
 * collecting a reply string that starts with "serverHost:serverIndex:". The reply goes out as a
 * SERVERRPL broadcast unless the mode is 4 or the thread was stopped. After that, run launches
 * shutdown in its own coroutine and acts on the reply by mode: modes 1 and 2 store two expiry
 * timestamps in prefs, and mode 4 parses a SERVERLIST reply. For a SERVERLIST reply it encrypts
 * and stores the list, remaps the selected server and sends several broadcasts. shutdown can also
 * be called from outside; once stopped is set, later calls return at once.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.ParcelFileDescriptor
import android.util.Base64
import com.cyvetor.tlstunnel.R
import com.cyvetor.tlstunnel.services.serveraction.ServerAction
import com.cyvetor.tlstunnel.utils.SocketOps
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mode decides what follows the reply: 4 skips SERVERRPL and updates the server list, while 1 and
 * 2 store timers. isPrimary chooses between the primary ("p…") and other prefs keys and in-memory
 * lists.
 */
class ServerConnectThread2(private val serverAction: ServerAction, private val prefs: SharedPreferences, private val connectionId: Int, private val mode: Int, private val isPrimary: Boolean, private val profile: TunnelConfig, private val password: String, private val showMessage: Boolean) : Thread() {

    private val remoteSocket = Socket()
    private val localSocket = Socket()
    /**
     * Set by shutdown from a coroutine and read by run on this thread; once true, run skips the
     * SERVERRPL broadcast and does not start the relay session.
     */
    @Volatile private var stopped = false
    private var connectTime: Long = 0L
    /**
     * Hosts only the accept coroutine; shutdown cancels it first, and run deliberately launches
     * its own shutdown outside it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private var socketFd = 0
    private lateinit var mainConnection: ParcelFileDescriptor
    private var relayConnection: ParcelFileDescriptor? = null
    private lateinit var localSocketServer: ServerSocket
    private var clientSocket: Socket? = null
    private lateinit var serverJob: Job

    /**
     * Closes everything in a fixed order, each step in its own try so one failure does not stop
     * the rest. The isInitialized checks are needed because mainConnection is set only after a
     * successful connect, and localSocketServer and serverJob only in the relay branch. Closing
     * localSocketServer makes a pending accept throw, which lets the final join on serverJob
     * return.
     */
    suspend fun shutdown() {
        if (stopped) return
        stopped = true
        scope.cancel()
        SocketOps.INSTANCE.F(socketFd)
        if (::mainConnection.isInitialized) {
            try { mainConnection.close() } catch (_: Exception) {}
        }
        relayConnection?.let { try { it.close() } catch (_: Exception) {} }
        try { withContext(Dispatchers.IO) { remoteSocket.close() } } catch (_: Exception) {}
        try { withContext(Dispatchers.IO) { localSocket.close() } } catch (_: Exception) {}
        if (clientSocket != null) {
            try { withContext(Dispatchers.IO) { clientSocket?.close() } } catch (_: Exception) {}
        }
        if (::localSocketServer.isInitialized) {
            try { withContext(Dispatchers.IO) { localSocketServer.close() } } catch (_: Exception) {}
        }
        if (!::serverJob.isInitialized) return
        if (!serverJob.isActive) return
        serverJob.join()
    }

    override fun run() {
        super.run()
        // Mode 4 reports through the later SERVERLURPL broadcast instead.
        val shouldBroadcastRpl = mode != 4
        val context: Context = serverAction
        // For host "h" and serverIndex 2 this starts as "h:2:"; the result of k is appended later.
        var message = "${profile.serverHost}:${profile.serverIndex}:"
        val time = System.currentTimeMillis()
        var errorTxt = ""
        // Cleared when the server gave no usable answer; otherwise the reply is kept
        var keepResponse = true

        try {
            remoteSocket.tcpNoDelay = true

            // The proxy is used only outside VpnEnvironment.mode 3, with useProxy set and both
            // proxy host and port non-blank; otherwise the server is dialed directly.
            val inetData = if (VpnEnvironment.mode != 3 && profile.useProxy &&
                !profile.proxyHost.isBlank() && !profile.proxyPort.isBlank()
            ) {
                InetSocketAddress(profile.proxyHost, profile.proxyPort.toInt())
            } else {
                // The first two characters of remotePort are dropped before parsing, so "ab443"
                // gives port 443. A non-numeric rest throws, and the reply still goes out with
                // only the prefix.
                InetSocketAddress(profile.serverHost, profile.remotePort.removeRange(0, 2).toInt())
            }
            // 5-second connect timeout; after connecting, reads time out after 10 seconds.
            remoteSocket.connect(inetData, 5000)

            if (remoteSocket.isConnected) {
                remoteSocket.soTimeout = 10000
                mainConnection = ParcelFileDescriptor.fromSocket(remoteSocket)
                SocketOps.INSTANCE.H(mainConnection.fd)

                var sshSessionPtr: Long
                if (VpnEnvironment.mode != 3) {
                    if (profile.usePayload && profile.payload.isNotEmpty()) {
                        // Fragments are sent in order, split on the literal "[split]" marker;
                        // blank fragments are skipped.
                        profile.payload.split("[split]").forEach { fragment ->
                            if (!fragment.isBlank()) {
                                SocketOps.INSTANCE.E(mainConnection.fd, fragment)
                            }
                        }
                    }

                    // sniHost is used only when useSniHost is set and sniHost is non-empty; the
                    // third argument of g is true only when SNI is not in use.
                    val psg = if (profile.useSniHost && profile.sniHost.isNotEmpty()) profile.sniHost else profile.serverHost
                    sshSessionPtr = SocketOps.INSTANCE.g(mainConnection.fd, psg, !profile.useSniHost)

                    if (sshSessionPtr != 0L) {
                        if (profile.useSniHost && profile.usePayloadAt && profile.payloadAt.isNotEmpty()) {
                            SocketOps.INSTANCE.k(sshSessionPtr, profile.payloadAt)
                        }
                        // The relay branch runs only with useProxy set and eA returning false for
                        // the first session.
                        if (profile.useProxy && !SocketOps.INSTANCE.eA(sshSessionPtr)) {
                            if (stopped) {
                                // stopped meanwhile: give up without an answer
                                sshSessionPtr = 0L
                            } else {
                                // A second session runs over a local socket pair whose other end is served by the first one
                                localSocketServer = ServerSocket(0, 1, InetAddress.getLocalHost())
                                // accept runs in a scope coroutine so this thread can go on to
                                // connect; the accepted socket is kept in clientSocket only so
                                // shutdown can close it.
                                serverJob = scope.launch {
                                    clientSocket = localSocketServer.accept()
                                }
                                localSocket.connect(localSocketServer.localSocketAddress)
                                val relay = ParcelFileDescriptor.fromSocket(localSocket)
                                relayConnection = relay
                                // The result of this second g call replaces sshSessionPtr, so the
                                // checks below apply to the relay session.
                                sshSessionPtr = SocketOps.INSTANCE.g(relay.fd, profile.sniHost, false)
                            }
                        }
                    }
                } else {
                    sshSessionPtr = SocketOps.INSTANCE.g(mainConnection.fd, profile.serverHost, true)
                }

                // The reply is kept only when the pointer is non-zero and eA returns true; then
                // the decoded password goes to k and its result is appended. x is called in both
                // eA branches.
                if (sshSessionPtr != 0L) {
                    if (SocketOps.INSTANCE.eA(sshSessionPtr)) {
                        val clearPass = VpnEnvironment.decode(password)
                        message += SocketOps.INSTANCE.k(sshSessionPtr, clearPass)
                        SocketOps.INSTANCE.x(sshSessionPtr)
                    } else {
                        SocketOps.INSTANCE.x(sshSessionPtr)
                        keepResponse = false
                    }
                } else {
                    keepResponse = false
                }
            }
        } catch (e: Exception) {
            // failures still report the probe below
        } finally {
            // Measured from before the connect, so it includes connect time; it is sent in both
            // SERVERRPL and SERVERLURPL.
            connectTime = System.currentTimeMillis() - time
            if (!stopped && shouldBroadcastRpl) {
                val rplIntent = Intent("SERVERRPL")
                rplIntent
                    .putExtra("RPL", message)
                    .putExtra("cId", connectionId)
                    .putExtra("cTp", mode)
                    .putExtra("", profile.portIndex)
                    .putExtra("rtime", connectTime)
                    .setPackage(context.applicationContext.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.sendBroadcast(rplIntent)
            }
        }

        // An exception leaves keepResponse true, so errorTxt then holds the prefix plus anything
        // appended before the failure.
        if (keepResponse) {
            errorTxt = message
        }
        // Launched outside scope, which shutdown cancels before it closes the sockets
        CoroutineScope(Dispatchers.IO).launch { shutdown() }

        if (mode == 1 || mode == 2) {
            try {
                val serialIdStr = errorTxt.split(*charArrayOf())[0]
                val connString = errorTxt.split(*charArrayOf())[1].toInt()
                // After the prefix is cut, the fields are split on ':' and at least 8 are
                // required. Fields 1 and 2 are minutes turned into absolute times: "30" gives now
                // + 1,800,000 ms. They are stored as "a~b" under the last dot-separated part of
                // serialIdStr followed by 'x'. Any exception is swallowed and nothing is stored.
                val fields = errorTxt.removeRange(0, serialIdStr.length + 2 + connString.toString().length).split(":")
                if (fields.size < 8) return
                val tohour = fields[1].toInt() * 60000 + System.currentTimeMillis()
                val tom = fields[2].toInt() * 60000 + System.currentTimeMillis()
                val upd = prefs.edit()
                val key = ("" + serialIdStr.split(".").last() + 'x').trim()
                upd.putString(key, "$tohour~$tom".trim())
                upd.apply()
            } catch (e: Exception) {
            }
        }

        if (mode == 4) { // updates the provider's server list
            try {
                updateServerList(errorTxt)
            } catch (ignore: Exception) {}
        }
    }


    /**
     * The removed length is serverHost + serverIndex + 2 for the two colons; for "h.x" and 1 that
     * is 6 characters. All spaces, tabs and newlines are then stripped.
     */
    private fun updateServerList(serverInfo: String) {
        val part = serverInfo.removeRange(
            0,
            profile.serverHost.length + 2 + profile.serverIndex.toString().length
        ).replace(" ", "").replace("\t", "").replace("\n", "")
        if (part.startsWith("SERVERLIST:")) {
            if (part.split(*charArrayOf()).size < 3) return
            val sList = part.split(*charArrayOf())[1].split(*charArrayOf())[0]
            if (sList.isBlank()) return
            // Returns unless the list has at least two comma-separated entries.
            if (sList.split(",").size < 2) return
            val ctx: Context = serverAction
            // The localized "automatico" entry becomes index 0, so real servers start at index 1
            // and at least three entries are required.
            val serverList = ctx.getString(R.string.automatico) + "," + sList
            val sp = serverList.split(',')
            if (sp.size < 3) return
            val serverVersion = part.split(*charArrayOf())[2].toIntOrNull() ?: 0
            val svt = if (isPrimary) "psrvlistid" else "osrvlistid"
            val prevServerVersion = prefs.getString(svt, "0")!!.toIntOrNull() ?: 0
            val serverNames = prefs.getString(if (isPrimary) "psrvlist" else "osrvlist", "") ?: ""
            val decodedList = ServerLists.load(prefs, ctx.resources, if (isPrimary) 3 else 0)
            val ltime = prefs.edit()
            // The check time is saved before the version test, so it is recorded even when the
            // list is not replaced.
            ltime.putLong(if (isPrimary) "cpsldhtupd" else "csldhtupd", System.currentTimeMillis())
            ltime.apply()
            // The stored list is replaced only when the version is newer, or the stored list is
            // blank, or the decoded list has two or fewer entries.
            if (serverVersion <= prevServerVersion && !serverNames.isBlank() && decodedList.size > 2) return

            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val keys = arrayOf("".toByteArray(Charsets.UTF_8), "".toByteArray(Charsets.UTF_8))
            "".trim().toByteArray(Charsets.UTF_8)
            "".trim().toByteArray(Charsets.UTF_8)
            val plainList = serverList.toByteArray(Charsets.UTF_8)
            // stored as Base64(iv + ciphertext)
            val encryptedList = try {
                val keySpec = SecretKeySpec(keys.first(), "AES")
                // A fresh random 36-byte IV is made on each call and placed before the ciphertext.
                val iv = ByteArray(36)
                SecureRandom().nextBytes(iv)
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
                val sealed = cipher.doFinal(plainList)
                String(Base64.encode(iv + sealed, Base64.NO_WRAP), Charsets.UTF_8)
            } catch (e: Exception) {
                val error = "encryptServerList: ${e.cause} ${e.message}"
                ""
            }
            // Encryption failure yields a blank string, and the method stops before changing
            // anything else.
            if (encryptedList.isBlank()) return

            val editor = prefs.edit()
            // The version and the encrypted list are written in the same editor, so they are
            // applied together.
            editor.putString(svt, serverVersion.toString())
            editor.putString(if (isPrimary) "psrvlist" else "osrvlist", encryptedList)
            editor.apply()
            val useOldList = prefs.getBoolean("psrvslctd", false)
            val selectedServer = prefs.getInt("server", 0)
            // The selection is remapped only when psrvslctd matches this list kind. The old
            // selected name is looked up in the new list, and not found (-1) or index 0 both give
            // 0. For old [auto,A,B] with B selected at 2 and new [auto,B,C], the result is 1.
            if (useOldList == isPrimary) {
                val newIndex = sp.indexOf(decodedList.getOrNull(selectedServer))
                val indexToSelect = if (newIndex <= 0 || newIndex >= sp.size) 0 else newIndex
                val editor4 = prefs.edit()
                editor4.putInt("server", indexToSelect)
                editor4.apply()
                // Reconnect is requested only while VpnEnvironment.mode is non-zero, the
                // connection uses this list kind and its host is absent from the new list.
                if (VpnEnvironment.mode != 0 && VpnEnvironment.connectedPrimary == isPrimary && !sp.contains(VpnEnvironment.connectedHost)) {
                    ctx.sendBroadcast(Intent("reconnect").setPackage(ctx.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            // The in-memory arrays are replaced only after prefs hold the new list.
            val servers = sp.toTypedArray()
            if (isPrimary) {
                ServerLists.primaryServers = servers
            } else {
                ServerLists.otherServers = servers
            }
            // Carries the full unstripped serverInfo, plus cspl to tell which list changed.
            val broadcastIntent = Intent("SERVERLURPL").putExtra("RPL", serverInfo).putExtra("cId", connectionId).putExtra("cTp", mode).putExtra("", profile.portIndex).putExtra("rtime", connectTime).putExtra("cspl", isPrimary).setPackage(ctx.applicationContext.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.sendBroadcast(broadcastIntent)
            val starEnabledEditor = prefs.edit()
            starEnabledEditor.putBoolean(if (isPrimary) "nfplavailable" else "nfslavailable", true)
            starEnabledEditor.apply()
            val restoreHomeIntent = Intent("restoreHome").setPackage(ctx.applicationContext.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.sendBroadcast(restoreHomeIntent)
            // The message is sent only when showMessage is set; act selects the list that matches
            // isPrimary.
            if (showMessage) {
                val messageIntent = Intent("ssb").putExtra("msg", ctx.getString(R.string.serverlistupdated)).putExtra("dur", 5000).putExtra("act", if (isPrimary) "slistp" else "slist").setPackage(ctx.applicationContext.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.sendBroadcast(messageIntent)
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
