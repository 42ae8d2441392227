/*
 * Performs one tunnel connection attempt and reports its result text. connectAttempt resolves the
 * target through DohResolver, picks an address, connects through SocketOps and, depending on mode,
 * sends split payload blocks before and after the handshake call. With a proxy and SNI host it may
 * chain a second connection through a loopback ServerSocket served by relayLocalServer. Every
 * exit, whether an early return or an exception, passes through the finally block, which releases
 * any still-owned tlsHandle and then calls finish to time, broadcast and clear the state.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.cyvetor.tlstunnel.utils.SocketOps
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// EN: Connection attempt.
// The result text is always broadcast (when requested) and the state cleared, whatever the outcome.
suspend fun CoroutineScope.connectAttempt(state: TunnelState, label: String, emitRpl: Boolean): String {
        val config = state.config
        // Every early return hands back just this host:index: prefix, so reply text is present
        // only when the final step succeeded.
        var composedMessage = "${config.serverHost}:" + "${config.serverIndex}:"
        val context = state.context
        val startedAt = System.currentTimeMillis()
        // Zero means no handle is owned; the finally block releases only a non-zero value.
        var tlsHandle = 0L
        try {
            val proxyFallbackMode = VpnEnvironment.alwaysOnMode == 3
            // This writes into the shared config: forceFlag sets tcpProto to true, and mode 3
            // turns it on but never off.
            config.tcpProto = if (!state.forceFlag) config.tcpProto || proxyFallbackMode else true
            // A proxy is used only outside mode 3 and forceFlag, and only when both proxy host and
            // port are non-blank.
            val useProxy = !proxyFallbackMode && !state.forceFlag && config.proxyEnabled &&
                !config.proxyHost.isBlank() && !config.proxyPort.isBlank()
            val resolvedHost: String = if (useProxy) config.proxyHost else config.serverHost
            // The first two characters of portSpec are dropped, so "xx443" gives 443; a
            // non-numeric remainder throws, is caught below, and yields the bare prefix.
            val resolvedPort = if (useProxy) config.proxyPort.toInt() else config.portSpec.drop(2).toInt()
            val resolved = DohResolver.instance.resolve(resolvedHost, state.prefs).toTypedArray()
            if (resolved.isEmpty()) {
                return composedMessage
            }
            AddressHelper.reorder(resolved)
            val ipv6Pref = config.useSshServer
            // useSshServer prefers IPv6 then IPv4; otherwise IPv4 is tried first, then any address
            // at all.
            val selectedIp: InetAddress? = if (ipv6Pref && !proxyFallbackMode) {
                resolved.firstOrNull { it is Inet6Address } ?: resolved.firstOrNull { it is Inet4Address }
            } else {
                resolved.firstOrNull { it is Inet4Address } ?: resolved.firstOrNull()
            }
            if (selectedIp == null) {
                return composedMessage
            }
            val targetIp = selectedIp.hostAddress ?: return composedMessage
            val forceIpv6Socket = selectedIp is Inet6Address
            state.socketFd = SocketOps.J(forceIpv6Socket, config.tcpProto)
            if (state.socketFd < 0) {
                return composedMessage
            }
            if (config.tcpProto) {
                SocketOps.g(state.socketFd)
            }
            if (SocketOps.h(state.socketFd, targetIp, resolvedPort, config.connectOption, config.tcpProto) != 0) {
                return composedMessage
            }
            // Checked again after connecting, so a cancel during the connect stops the attempt
            // before any data is written.
            if (state.socketFd < 1 || state.cancelled) {
                return composedMessage
            }
            if (proxyFallbackMode || state.forceFlag) {
                tlsHandle = SocketOps.B(state.socketFd, config.serverHost, config.usePayloadAt, config.tcpProto, false)
            } else {
                if (config.usePayload && config.payload.length > 0) {
                    // Blocks are separated by the literal [split], and blank blocks are skipped.
                    val firstBlock = config.payload.split("[split]")
                    for (block in firstBlock) {
                        if (!block.isBlank()) {
                            SocketOps.tc(state.socketFd, VpnEnvironment.formatPayload(block))
                        }
                    }
                }
                val selectedHost = if (config.useSniHost && config.sniHost.length > 0) config.sniHost else config.serverHost
                // The handshake payload flag is always withheld when the connection goes through
                // the proxy.
                val handshakePayloadAllowed = config.usePayloadAt && !useProxy
                tlsHandle = SocketOps.B(state.socketFd, selectedHost, handshakePayloadAllowed, config.tcpProto, useProxy)
                if (tlsHandle == 0L) {
                    return composedMessage
                }
                if (config.useSniHost && (config.useTlsPayload && config.tlsPayload.length > 0)) {
                    // Unlike the pre-handshake loop, blank blocks are not skipped here.
                    for (block in config.tlsPayload.split("[split]")) {
                        SocketOps.su(tlsHandle, VpnEnvironment.formatPayload(block))
                    }
                }
                // When the proxy path is taken and Ih is false, a second connection is chained
                // through a loopback listener that accepts one pending connection.
                if (useProxy && config.useSniHost && !SocketOps.Ih(tlsHandle)) {
                    val localHost = InetAddress.getLocalHost()
                    state.lSocketServer = ServerSocket(0, 1, localHost)
                    // The relay coroutine takes over the remote handle from here on.
                    val remoteHandle = tlsHandle
                    // Cleared so the finally block does not release the handle the relay now owns;
                    // ATOMIC start means the relay body runs even if the scope is cancelled first.
                    tlsHandle = 0L
                    launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
                        state.relayLocalServer(remoteHandle)
                    }
                    state.localFd = SocketOps.J(false, true)
                    // Falls back to the loopback literal when the listener address has no text
                    // form.
                    val localAddress = state.lSocketServer.inetAddress.hostAddress ?: "127.0.0.1"
                    if (SocketOps.h(state.localFd, localAddress, state.lSocketServer.localPort, false, true) == 0 && !state.cancelled) {
                        tlsHandle = SocketOps.B(state.localFd, config.serverHost, config.usePayloadAt, true, false)
                    } else {
                        return composedMessage
                    }
                }
            }
            if (tlsHandle == 0L) {
                return composedMessage
            }
            // Reply text from su is appended to the prefix only when Ih holds for the handle.
            if (SocketOps.Ih(tlsHandle)) {
                composedMessage = composedMessage + SocketOps.su(
                    tlsHandle,
                    VpnEnvironment.formatPayload(VpnEnvironment.decode(label, "1#0v2\u0176V@$\u00dbNc0-=1|"))
                )
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so the coroutine machinery sees cancellation; finally still runs before it
            // propagates.
            throw cancellation
        } catch (failure: Exception) {
            // Failures are reported through the regular result broadcast.
        } finally {
            if (tlsHandle != 0L) {
                SocketOps.l(tlsHandle)
            }
            finish(state, context, composedMessage, emitRpl, startedAt, config)
        }
        return composedMessage
    }

private fun finish(
        state: TunnelState,
        context: Context,
        resultMessage: String,
        emitRpl: Boolean,
        startedAt: Long,
        config: TunnelConfig,
    ) {
        // For a start at 1000 ms and an end at 1250 ms, rtime is 250.
        state.elapsedMs = System.currentTimeMillis() - startedAt
        // Nothing is broadcast after cancellation or when the caller did not ask for it.
        if (!state.cancelled && emitRpl) {
            // setPackage restricts delivery to this app's own receivers.
            Intent("SERVERRPL").putExtra("RPL", resultMessage).putExtra("cId", state.clientId).putExtra("cTp", state.clientType).putExtra("srv", config.serverId).putExtra("rtime", state.elapsedMs).setPackage(context.applicationContext.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).also { context.sendBroadcast(it) }
        }
        // Settings are cleared whether or not a broadcast was sent.
        state.clearSettings()
    }
