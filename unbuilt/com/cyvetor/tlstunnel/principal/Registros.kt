/*
 * Shows the shared VPNIO log in a ListView and keeps it current through EventBus events. The
 * ArrayAdapter is backed by the list from VPNIO.getLog(), so its add and clear calls change that
 * shared list. "addLog" and "clearLog" events arrive on the main thread and append a line or reset
 * the log. The fragment marks the log as visible from view creation until onDestroy, and its
 * EventBus subscription covers the same span.
 */
package com.cyvetor.tlstunnel.principal

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.cyvetor.tlstunnel.R
import com.cyvetor.tlstunnel.servico.CYVETOR
import com.cyvetor.tlstunnel.servico.VPNIO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Registros : Fragment() {
	private lateinit var logView: ListView
	private lateinit var regAdapter: ArrayAdapter<String>
	private lateinit var preferencias: SharedPreferences
	private val eventos: EventBus = EventBus.getDefault()
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.registros, container, false)
		logView = view.findViewById(R.id.registros)
		preferencias = PreferenceManager.getDefaultSharedPreferences(context)
		regAdapter = ArrayAdapter(context!!, R.layout.registro, VPNIO.getLog())
		logView.adapter = regAdapter
		regAdapter.setNotifyOnChange(true)
		// An empty log is seeded with header lines; otherwise the list jumps to the last entry, so
		// a size of 5 selects position 4.
		if (VPNIO.getLog().isEmpty()) resetLog() else logView.setSelection(VPNIO.getLog().size - 1)
		VPNIO.setVisivel(true)
		// The guard avoids registering twice, which EventBus rejects, when the view is created
		// again.
		if (!eventos.isRegistered(this)) eventos.register(this)
		return view
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Keep
	fun onEvent(e: VPNIO.Acao) {
		if (e.tipo() == "addLog") appendLog(e.texto())
		if (e.tipo() == "clearLog") resetLog()
	}

	private fun appendLog(message: String) {
		// Entries look like "[14:03:07] message", using a 24-hour clock.
		regAdapter.add("[${currentTime()}] $message")
	}

	/**
	 * Empties the log and writes two lines: the version name, then the result of
	 * CYVETOR().osslv().
	 */
	private fun resetLog() {
		regAdapter.clear()
		appendLog("TLS Tunnel ${getString(R.string.versionName)}")
		appendLog(CYVETOR().osslv())
	}

	private fun currentTime() = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
	override fun onDestroy() {
		super.onDestroy()
		VPNIO.setVisivel(false)
		if (eventos.isRegistered(this)) eventos.unregister(this)
	}
}
