/*
 * Shows a dialog-style screen that offers a rewarded video through Appodeal and, once the video is
 * watched, starts the GetFree service with action "gf" and switches to a success state. onCreate
 * either shows that success state straight away, when VPNIO reports it as already renewed, or
 * fills in the offer and arms or loads the ad. Appodeal callbacks are posted to the UI thread with
 * runOnUiThread before they touch views. The single button's click listener is replaced as the
 * state moves between loading, watch, retry and done.
 */
package com.cyvetor.tlstunnel.dialogs

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks
import com.cyvetor.tlstunnel.R
import com.cyvetor.tlstunnel.servico.GetFree
import com.cyvetor.tlstunnel.servico.VPNIO
import java.util.Locale

class Pree : AppCompatActivity(), RewardedVideoCallbacks {
	private lateinit var txtTimeFree: TextView
	private lateinit var btnAssistir: Button
	private lateinit var txtTitulo: TextView
	private lateinit var txtMensagem: TextView
	private lateinit var preferencias: SharedPreferences
	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.dialogrenew)
		// Touching outside must not dismiss the dialog before the user chooses.
		setFinishOnTouchOutside(false)
		preferencias = PreferenceManager.getDefaultSharedPreferences(applicationContext)
		txtTitulo = findViewById(R.id.titulo)
		txtMensagem = findViewById(R.id.msginfo)
		txtTimeFree = findViewById(R.id.timefree)
		btnAssistir = findViewById(R.id.assistir)
		if (VPNIO.isRenovado()) renovado() else {
			val listServers = resources.getStringArray(R.array.servidores)
			// The saved "server" index, default 0, must lie within the servidores array.
			val hostPort = listServers[preferencias.getInt("server", 0)]
			txtTitulo.setText(R.string.renovar)
			txtMensagem.setText(getString(if (VPNIO.isCarencia()) R.string.ainfo else R.string.rinfo))
			// Only the first dot-separated label of the host is shown, upper-cased, so "de1.x"
			// becomes "DE1".
			txtTimeFree.text = "${getString(R.string.txtserver)} ${hostPort.split('.')[0].uppercase(Locale.getDefault())}"
			if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) && Appodeal.canShow(Appodeal.REWARDED_VIDEO))
				dfnAssistir() else carregar()
		}
	}
	private fun carregar() {
		btnAssistir.isEnabled = false
		btnAssistir.setText(R.string.carregando)
		// Callbacks are registered before caching so that the load result reaches this activity.
		Appodeal.setRewardedVideoCallbacks(this)
		Appodeal.cache(this, Appodeal.REWARDED_VIDEO)
	}
	private fun renovado() {
		VPNIO.setRenovado(true)
		VPNIO.setCarencia(false)
		btnAssistir.isEnabled = true
		txtTimeFree.visibility = View.GONE
		txtTitulo.setText(R.string.sucesso)
		txtMensagem.setText(R.string.renovado)
		btnAssistir.setText(R.string.pronto)
		btnAssistir.setOnClickListener { onBackPressed() }
	}
	private fun dfnAssistir() {
		if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) &&
			Appodeal.canShow(Appodeal.REWARDED_VIDEO)
		) {
			btnAssistir.isEnabled = true
			btnAssistir.setText(R.string.assistir)
			btnAssistir.setOnClickListener {
				// This re-checks at click time because the ad may have expired since the button
				// was enabled; if it is not ready, it is loaded again.
				if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) && Appodeal.canShow(Appodeal.REWARDED_VIDEO))
					Appodeal.show(
						this,
						Appodeal.REWARDED_VIDEO
					) else carregar()
			}
		}
	}
	private fun dfnTNovamente() {
		btnAssistir.setText(R.string.retentar)
		btnAssistir.isEnabled = true
		btnAssistir.setOnClickListener { carregar() }
	}
	private fun recompensar() {
		val intent = Intent(applicationContext, GetFree::class.java)
		intent.action = "gf"
		startService(intent)
		renovado()
	}
	override fun onRewardedVideoLoaded(b: Boolean) = runOnUiThread(::dfnAssistir)
	override fun onRewardedVideoClicked() {}
	override fun onRewardedVideoShown() {}
	override fun onRewardedVideoFinished(v: Double, s: String?) {}
	override fun onRewardedVideoClosed(b: Boolean) {
		// The reward is granted only when the close callback's flag is true.
		runOnUiThread { if (b) recompensar() }
	}
	override fun onRewardedVideoFailedToLoad() = runOnUiThread(::dfnTNovamente)
	override fun onRewardedVideoExpired() = runOnUiThread(::dfnTNovamente)
	/**
	 * Clearing the renewed flag makes the next opening start in the offer state.
	 */
	override fun onBackPressed() {
		VPNIO.setRenovado(false)
		super.onBackPressed()
	}
}
