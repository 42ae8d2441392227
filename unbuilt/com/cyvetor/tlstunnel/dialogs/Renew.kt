/*
 * Runs a dialog where the user earns a renewal by watching a rewarded Appodeal video, then asks a
 * background service to send the renewal request over a socket. The activity's view follows the
 * shared RenewState status: 1 renewing, 2 renewed, 3 failed, anything else the ad prompt. When a
 * video closes with the reward granted, the GetFree service starts with action "RENEW". Its worker
 * thread connects to the chosen server, sends the request, stores the outcome in RenewState and
 * broadcasts "RENEWED" with the reply, which the activity's receiver turns into the success or
 * error view. The server index is shared through the "rnwserver" preference, which the activity
 * writes and the service reads.
 */
package com.cyvetor.tlstunnel.dialogs

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import com.cyvetor.tlstunnel.R
import com.cyvetor.tlstunnel.servico.RenewState
import com.cyvetor.tlstunnel.servico.CYVETOR
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale
import kotlin.random.Random

class Renew:AppCompatActivity(),RewardedVideoCallbacks{

    /**
     * A reply counts as success only when it starts with "ACTVS:". A missing or empty reply, which
     * the worker sends when any step of its request throws, shows the error view.
     */
    private inner class RenewReceiver:BroadcastReceiver(){
        override fun onReceive(context: Context?,intent: Intent?) {
            if(intent!=null){
                when(intent.action){
                    "RENEWED"->{
                        val reply = intent.getStringExtra("RPL")
                        if(reply!=null && reply.startsWith("ACTVS:"))showSuccess()
                        else showError()
                    }
                    "RENEWING"->{
                        showRenewing()
                    }
                }
            }
        }
    }

    private lateinit var btnAssistir:Button
    private lateinit var txtTitulo:TextView
    private lateinit var txtMensagem:TextView
    private lateinit var server:TextView
    private val renewReceiver = RenewReceiver()
    private lateinit var progresso:ProgressBar
    private lateinit var preferencias:SharedPreferences

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialogrenew)
        setFinishOnTouchOutside(false)
        preferencias = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        txtTitulo = findViewById(R.id.titulo)
        txtMensagem = findViewById(R.id.msginfo)
        server = findViewById(R.id.server)
        btnAssistir = findViewById(R.id.assistir)
        progresso = findViewById(R.id.progress)
        Appodeal.setRewardedVideoCallbacks(this)
        // Registered as not exported, so only this app's broadcasts reach it. It listens for
        // "RENEWED" only and is unregistered in onDestroy.
        ContextCompat.registerReceiver(this,renewReceiver,IntentFilter("RENEWED"),ContextCompat.RECEIVER_NOT_EXPORTED)

        // Renewal status: 1 = renewing, 2 = renewed, 3 = failed
        if (RenewState.getStatus()==1) {
            showRenewing()
        } else if (RenewState.getStatus()==2) {
            showSuccess()
        } else if (RenewState.getStatus()==3) {
            showError()
        } else {
            val servidores =  resources.getStringArray(R.array.servidores)
            val rnwserver = preferencias.getInt("rnwserver",0)
            var svr:String
            // Index 0 of the server array is never picked at random. A stored 0, or an index
            // beyond the array, is replaced by a random index from 1 to size minus 1 (with five
            // servers, one of 1 to 4) and saved, so the service and later openings use the same
            // server.
            val rnwIndex = if(rnwserver==0 || rnwserver>=servidores.size)Random.nextInt(1,servidores.size)
            else rnwserver
            if(rnwIndex!=rnwserver)preferencias.edit().putInt("rnwserver",rnwIndex).apply()
            svr = servidores[rnwIndex]
            txtTitulo.setText(R.string.renovar)
            txtMensagem.text=if(RenewState.isPendingActivation())getString(R.string.ainfo)else getString(R.string.rinfo)
            // Shows only the part before the first dot, upper-cased, so "abc.example.net" appears
            // as ABC.
            server.text = "${getString(R.string.txtserver)} ${svr.split('.')[0].uppercase(Locale.getDefault())}"
            // When no ad is ready, the button is shown disabled and loading starts;
            // onRewardedVideoLoaded enables it later.
            if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) && Appodeal.canShow(Appodeal.REWARDED_VIDEO))enableAdButton()
            else showAdPrompt()
        }
    }

    private fun showAdPrompt(){
        progresso.visibility=View.GONE
        txtMensagem.visibility=View.VISIBLE
        server.visibility = View.VISIBLE
        with(btnAssistir){
            visibility=View.VISIBLE
            isEnabled=false
            setText(R.string.carregando)
        }
        // The loading result arrives through the callbacks below: loaded enables the button,
        // failure or expiry shows the retry view.
        Appodeal.cache(this, Appodeal.REWARDED_VIDEO)
    }

    /**
     * Marks the state as renewing, then hands the request to GetFree. The result comes back only
     * through the "RENEWED" broadcast.
     */
    private fun startRenewal(){
        showRenewing()
        val service = Intent(applicationContext, GetFree::class.java)
        service.action = "RENEW"
        startService(service)
    }

    private fun showRenewing(){
        // Storing status 1 means that reopening the dialog while the request runs goes straight to
        // the progress view.
        RenewState.setStatus(1)
        server.visibility = View.GONE
        txtMensagem.visibility = View.GONE
        btnAssistir.visibility=View.GONE
        progresso.visibility=View.VISIBLE
    }

    private fun showSuccess(){
        // Clearing this flag makes the next prompt use the renew text rather than the activation
        // text.
        RenewState.setPendingActivation(false)
        RenewState.setStatus(2)
        with(btnAssistir) {
            isEnabled=true
        }
        txtTitulo.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary))
        btnAssistir.backgroundTintList = ContextCompat.getColorStateList(this,R.color.colorPrimary)
        txtTitulo.setText(R.string.sucesso)
        txtMensagem.setText(R.string.renovado)
        btnAssistir.setText(R.string.pronto)
        // On success the button only closes the dialog.
        btnAssistir.setOnClickListener{ onBackPressed() }
        server.visibility = View.GONE
        progresso.visibility=View.GONE
        txtMensagem.visibility=View.VISIBLE
        btnAssistir.visibility=View.VISIBLE
    }

    private fun showError(){
        txtTitulo.setTextColor(ContextCompat.getColor(this,R.color.errorred))
        btnAssistir.backgroundTintList=ContextCompat.getColorStateList(this,R.color.errorred)
        RenewState.setStatus(3)
        txtTitulo.setText(R.string.erro)
        txtMensagem.setText(R.string.renerro)
        with(btnAssistir) {
            isEnabled=true
            setText(R.string.retentar)
            // Retrying after an error skips the ad and sends the request again.
            setOnClickListener {startRenewal()}
        }
        server.visibility = View.GONE
        progresso.visibility=View.GONE
        txtMensagem.visibility=View.VISIBLE
        btnAssistir.visibility=View.VISIBLE
    }

    private fun enableAdButton(){
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) && Appodeal.canShow(Appodeal.REWARDED_VIDEO)){
            with(btnAssistir) {
                isEnabled=true
                setText(R.string.assistir)
                setOnClickListener {
                    // Checked again on click because the ad may have become unshowable since the
                    // button was enabled; in that case the user goes back to loading.
                    if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) && Appodeal.canShow(Appodeal.REWARDED_VIDEO)){
                        Appodeal.show(this@Renew, Appodeal.REWARDED_VIDEO)
                        // The progress view stays until the video closes; onRewardedVideoClosed
                        // then starts the request or shows the retry view.
                        showRenewing()
                    }else showAdPrompt()
                }
            }
        }
    }

    private fun showRetry(){
        progresso.visibility=View.GONE
        txtMensagem.visibility=View.VISIBLE
        server.visibility = View.VISIBLE
        with(btnAssistir) {
            visibility=View.VISIBLE
            isEnabled=true
            setText(R.string.retentar)
            // This retry reloads an ad rather than sending the request.
            setOnClickListener {showAdPrompt()}
        }
    }

    override fun onRewardedVideoClosed(recompensar: Boolean) {
        if(recompensar)startRenewal()
        else{
            // Status 0 sends the next opening of the dialog back through server selection and the
            // ad prompt.
            RenewState.setStatus(0)
            showRetry()
        }
    }

    override fun onRewardedVideoLoaded(precache: Boolean) {
        enableAdButton()
    }

    override fun onRewardedVideoFailedToLoad() {
        showRetry()
    }

    override fun onRewardedVideoExpired() {
        showRetry()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(renewReceiver)
    }

    override fun onRewardedVideoFinished(amount: Double, name: String?) {}
    override fun onRewardedVideoShown() {}
    override fun onRewardedVideoClicked() {}

    class GetFree: Service() {

        /**
         * Performs the blocking network request off the main thread. The result is held in
         * response, which stays empty if any step throws.
         */
        private class RenewThread(private val service:GetFree):Thread(){
            private var response = ""
            override fun run() {
                super.run()
                try{
                    val preferences = PreferenceManager.getDefaultSharedPreferences(service.applicationContext)
                    // Uses the index the activity saved; the port index comes from the "port"
                    // preference.
                    val servidor = service.resources.getStringArray(R.array.servidores)[preferences.getInt("rnwserver",0)]
                    val porta = service.resources.getStringArray(R.array.portas)[preferences.getInt("port",0)]
                    // The first two characters of the port entry are dropped and the rest is
                    // parsed, so "ab443" gives 443. A non-numeric rest throws and ends in the
                    // failure broadcast.
                    val puerto = Integer.parseInt(porta.removeRange(0, 2))
                    val sock = Socket()
                    try {
                        // Waits at most 10000 ms to connect; a timeout throws into the outer
                        // catch.
                        sock.connect(InetSocketAddress(servidor, puerto), 10000)
                        if (sock.isConnected) {
                            val tls =  CYVETOR()
                            val descriptor = ParcelFileDescriptor.fromSocket(sock)
                            val mensaje = "TLSVPNRENEW:" + RenewState.getClientId() + ":" + service.getString(R.string.app_name) + ":114:1.5.71:::"
                            // use closes the descriptor after the exchange, and the finally block
                            // closes the socket itself.
                            descriptor.use { response = tls.sendGRHTLS(it.fd, mensaje) }
                        }
                    } finally {
                        sock.close()
                    }
                }catch (ignored:Exception){}
                // An interrupted thread has been replaced by a newer request, so it neither
                // broadcasts nor overwrites the status.
                if(!isInterrupted){
                    val it = Intent("RENEWED")
                    it.setPackage(service.packageName)
                    it.putExtra("RPL",response)
                    service.sendBroadcast(it)
                    // The outcome is also stored so that a dialog opened later, with no receiver
                    // registered at broadcast time, still shows it.
                    if (response.startsWith("ACTVS:"))RenewState.setStatus(2)
                    else RenewState.setStatus(3)
                }
            }
        }

        private var renewThread:RenewThread?=null

        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            if (intent!=null) if (intent.action == "RENEW") {
                RenewState.setStatus(1)
                // A request still running is interrupted so that only the newest thread reports.
                if(renewThread!=null)if(renewThread!!.isAlive)renewThread!!.interrupt()
                renewThread = RenewThread(this)
                renewThread!!.start()
                // Restricted to this app's package so other apps do not receive it.
                sendBroadcast(Intent("RENEWING").setPackage(packageName))
            }
            // START_STICKY can restart the service with a null intent, which the null check skips
            // without sending a request.
            return START_STICKY
        }

        override fun onBind(intent:Intent?): IBinder? {
            return null
        }
    }
}
