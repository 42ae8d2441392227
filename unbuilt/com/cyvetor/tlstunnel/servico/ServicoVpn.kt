/*
 * Runs the tunnel as an Android VPN service that owns a CYVETOR worker and a foreground
 * notification. The first onStartCommand registers a private "stopVpn" receiver, builds the
 * pending intents and the notification builder, then starts the worker through iniciar. Later
 * commands with the "reconectar" or "parar" action update the notification text and end the
 * worker. RenewState is marked running on first start and cleared in onDestroy, which also
 * broadcasts "vpnOff". The reconexao flag links both ends: once a reconnect request sets it,
 * onDestroy starts the service again.
 */
package com.cyvetor.tlstunnel.servico

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.cyvetor.tlstunnel.MainActivity
import com.cyvetor.tlstunnel.R

class ServicoVpn : VpnService() {

    private lateinit var abrirmain: PendingIntent
    private lateinit var reconectar: PendingIntent
    private lateinit var pararIntent: PendingIntent
    private lateinit var notificacao: NotificationCompat.Builder
    private lateinit var processo: CYVETOR
    /**
     * True from a reconnect request until this instance is destroyed; while it is set,
     * onStartCommand skips both the first-start block and the action handling.
     */
    private var reconexao: Boolean = false
    private val titulo = "CYVETOR Service"
    private val serviceReceiver = ServicoVpnReceiver()

    inner class ServicoVpnReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only "stopVpn" broadcasts reach here, and the receiver is registered as not
            // exported, so only broadcasts from this app are delivered.
            if (intent!=null&&intent.action.equals("stopVpn")) {
                parar()
            }
        }

    }

    override fun onStartCommand(intent: android.content.Intent?, flags: Int, startId: Int): Int {
        // Sent on every start command, before the running check, so the reconnect and stop
        // requests from the notification send it too.
        sendBroadcast(Intent("savecfg"))
        // First start: build the notification and launch the tunnel thread
        if (RenewState.isRunning()== false && reconexao == false) {
            ContextCompat.registerReceiver(this, serviceReceiver, IntentFilter("stopVpn"), ContextCompat.RECEIVER_NOT_EXPORTED)
            RenewState.setRunning(true)
            abrirmain = PendingIntent.getActivity(
                this, 0, Intent(applicationContext, MainActivity::class.java), 0
            )
            // Both service intents use request code 0 but carry different actions, so the system
            // keeps them as separate pending intents; FLAG_ONE_SHOT lets each be sent once.
            reconectar = PendingIntent.getService(
                this,
                0,
                Intent(applicationContext, ServicoVpn::class.java).setAction("reconectar"),
                PendingIntent.FLAG_ONE_SHOT
            )
            pararIntent = PendingIntent.getService(
                this,
                0,
                Intent(applicationContext, ServicoVpn::class.java).setAction("parar"),
                PendingIntent.FLAG_ONE_SHOT
            )
            // Notification channels exist only from Android O; the channel id is the titulo text,
            // the same id given to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationchannel = NotificationChannel(
                    titulo,
                    titulo,
                    NotificationManager.IMPORTANCE_LOW
                )
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationchannel)
            }
            notificacao = NotificationCompat.Builder(this, titulo).b(false).d(false).a(true).b(4).a(titulo).a(R.drawable.injecao1).b(
                getString(R.string.conectando)
            ).a(abrirmain).c(true).c(ContextCompat.getColor(this, R.color.colorPrimary)).a(R.drawable.ic_refresh_black_24dp, getString(R.string.reconectar), reconectar).a(R.drawable.ic_stop_black_24dp, getString(R.string.btn_stop), pararIntent)
            iniciar()
            sendBroadcast(Intent("vpnOn"))
        }
        // START_STICKY restarts can deliver a null intent, hence the check; action requests are
        // handled here even on the very first start, right after the block above.
        if (intent != null && reconexao == false) {
            if (intent.action != null) {
                if (intent.action.equals("reconectar")) {
                    reconexao = true
                    notificacao.b(getString(R.string.reiniciando))
                    // Posting again with id 1 replaces the shown notification with the new text.
                    startForeground(
                        1,
                        notificacao.b()
                    )
                    processo.encerrar()
                } else if (intent.action.equals("parar")) {
                    notificacao.b(getString(R.string.btn_parando))
                    startForeground(
                        1,
                        notificacao.b()
                    )
                    processo.encerrar()
                }
            }
        }
        return START_STICKY
    }

    /**
     * Ends any live earlier worker before the reference is replaced; the new worker gets the same
     * notification builder the service updates.
     */
    private fun iniciar(){
        if (::processo.isInitialized) {
            if (processo.isAlive) {
                processo.encerrar()
            }
        }
        processo = CYVETOR(
            this,
            notificacao
        )
        processo.start()
    }

    /**
     * Called from the "stopVpn" receiver; it does nothing unless a worker exists and is still
     * alive.
     */
    private fun parar(){
        if (::processo.isInitialized) {
            if (processo.isAlive) {
                startForeground(
                    1,
                    notificacao.b(getString(R.string.btn_parando)).b()
                )
                processo.encerrar()
            }
        }
    }

    /**
     * Android calls this when the VPN permission is withdrawn, for example when another VPN app
     * takes over.
     */
    override fun onRevoke() {
        super.onRevoke()
        if (::processo.isInitialized) {
            if (processo.isAlive){
                processo.encerrar()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        RenewState.setRunning(false)
        RenewState.setConnected(false)
        sendBroadcast(Intent("vpnOff"))
        if (::processo.isInitialized){
            processo.encerrar()
        }
        unregisterReceiver(serviceReceiver)
        // The new service instance starts with reconexao false, so it runs the full first-start
        // path again.
        if (reconexao){
            startService(Intent(applicationContext, ServicoVpn::class.java))
        }
    }
}
