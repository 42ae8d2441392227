/*
 * Lets the user pick which tunnel server to use and shows each server's remaining time, fetched by
 * a background service. The activity writes the picked server number to the "server" preference
 * and closes, or starts a status query through the nested GetStatus service. That service starts
 * one ConsultThread per server entry; each thread connects through the native tunnel and
 * broadcasts a "CONSULTRPL" reply prefixed with "server:index:". ConsultReceiver parses that reply
 * and hands it to setStatus, which replaces that row's spinner with a coloured renew button.
 * Closing the activity broadcasts "stopConsult", which makes the service drop its threads and stop
 * itself.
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
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.cyvetor.tlstunnel.R
import com.cyvetor.tlstunnel.servico.RenewState
import com.cyvetor.tlstunnel.servico.CYVETOR

import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Dialog-style activity with one row per server, each holding a select area, a renew button and a
 * progress spinner. Every lateinit view is bound in onCreate before consult() first runs, so
 * consult() and setStatus() must not be called earlier.
 */
class Servidores : AppCompatActivity() {
    private lateinit var txtserver:TextView
    private lateinit var txtstatus:TextView
    /**
     * One receiver instance handles all three actions registered in onCreate, and it is
     * unregistered in onDestroy, so it must be the same object in both places.
     */
    private val consultReceiver = ConsultReceiver()
    private lateinit var preferencias:SharedPreferences
    private lateinit var reload:Button

    /**
     * Each server has three views: the area that selects it, the button that shows its time and
     * opens renewal, and the spinner shown while its status is pending. consult() and setStatus()
     * toggle the last two between them.
     */
    private lateinit var useCa1:LinearLayout
    private lateinit var renewCa1:Button
    private lateinit var progressCa1:ProgressBar

    private lateinit var useCa2:LinearLayout
    private lateinit var renewCa2:Button
    private lateinit var progressCa2:ProgressBar

    private lateinit var useDe1:LinearLayout
    private lateinit var renewDe1:Button
    private lateinit var progressDe1:ProgressBar

    private lateinit var useDe2:LinearLayout
    private lateinit var renewDe2:Button
    private lateinit var progressDe2:ProgressBar

    private lateinit var useFr1:LinearLayout
    private lateinit var renewFr1:Button
    private lateinit var progressFr1:ProgressBar

    private lateinit var useLv1:LinearLayout
    private lateinit var renewLv1:Button
    private lateinit var progressLv1:ProgressBar

    private lateinit var useUk1:LinearLayout
    private lateinit var renewUk1:Button
    private lateinit var progressUk1:ProgressBar

    private lateinit var useUk2:LinearLayout
    private lateinit var renewUk2:Button
    private lateinit var progressUk2:ProgressBar

    private lateinit var useUk3:LinearLayout
    private lateinit var renewUk3:Button
    private lateinit var progressUk3:ProgressBar

    private lateinit var useUs1:LinearLayout
    private lateinit var renewUs1:Button
    private lateinit var progressUs1:ProgressBar

    private lateinit var useUs2:LinearLayout
    private lateinit var renewUs2:Button
    private lateinit var progressUs2:ProgressBar

    private lateinit var useUs3:LinearLayout
    private lateinit var renewUs3:Button
    private lateinit var progressUs3:ProgressBar

    /**
     * Row that selects automatic server choice by storing 0 instead of a server number.
     */
    private lateinit var autoServer:LinearLayout

    private lateinit var useHk1:LinearLayout
    private lateinit var renewHk1:Button
    private lateinit var progressHk1:ProgressBar

    /**
     * Binds every view, gives each select row a listener that stores a fixed number, registers the
     * reply receiver and then starts the first status query. The receiver is registered before
     * consult() runs so that early replies from the service are not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_servidores)
        // Touches outside the dialog window do not dismiss it; the activity only closes through a
        // select row or the back action.
        setFinishOnTouchOutside(false)
        preferencias = PreferenceManager.getDefaultSharedPreferences(this)
        txtserver = findViewById(R.id.txtserver)
        txtstatus = findViewById(R.id.txtstatus)

        // Storing 0 under "server" and finishing is the whole selection; whatever reads "server"
        // later decides what 0 means.
        autoServer = findViewById(R.id.userandom)
        autoServer.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",0).apply()
                finish()
            }
        })

        // The select rows store 1 through 13 under "server", in the order Ca1, Ca2, De1, De2, Fr1,
        // Hk1, Lv1, Uk1, Uk2, Uk3, Us1, Us2, Us3. A new row needs a new number here and a matching
        // branch in setStatus().
        useCa1 = findViewById(R.id.useca1)
        renewCa1 = findViewById(R.id.renewca1)
        progressCa1 = findViewById(R.id.loadca1)
        useCa1.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",1).apply()
                finish()
            }
        })

        useCa2 = findViewById(R.id.useca2)
        renewCa2 = findViewById(R.id.renewca2)
        progressCa2 = findViewById(R.id.loadca2)
        useCa2.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",2).apply()
                finish()
            }
        })

        useDe1 = findViewById(R.id.usede1)
        renewDe1 = findViewById(R.id.renewde1)
        progressDe1 = findViewById(R.id.loadde1)
        useDe1.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",3).apply()
                finish()
            }
        })

        useDe2 = findViewById(R.id.usede2)
        renewDe2 = findViewById(R.id.renewde2)
        progressDe2 = findViewById(R.id.loadde2)
        useDe2.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",4).apply()
                finish()
            }
        })

        useFr1 = findViewById(R.id.usefr1)
        renewFr1 = findViewById(R.id.renewfr1)
        progressFr1 = findViewById(R.id.loadfr1)
        useFr1.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",5).apply()
                finish()
            }
        })


        // Hk1 takes number 6, between Fr1 (5) and Lv1 (7), so the stored numbers do not follow the
        // order of the field declarations.
        useHk1 = findViewById(R.id.usehk1)
        renewHk1 = findViewById(R.id.renewhk1)
        progressHk1 = findViewById(R.id.loadhk1)
        useHk1.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",6).apply()
                finish()
            }
        })

        useLv1 = findViewById(R.id.uselv1)
        renewLv1 = findViewById(R.id.renewlv1)
        progressLv1 = findViewById(R.id.loadlv1)
        useLv1.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",7).apply()
                finish()
            }
        })

        useUk1 = findViewById(R.id.useuk1)
        renewUk1 = findViewById(R.id.renewuk1)
        progressUk1 = findViewById(R.id.loaduk1)
        useUk1.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",8).apply()
                finish()
            }
        })

        useUk2 = findViewById(R.id.useuk2)
        renewUk2 = findViewById(R.id.renewuk2)
        progressUk2 = findViewById(R.id.loaduk2)
        useUk2.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",9).apply()
                finish()
            }
        })

        useUk3 = findViewById(R.id.useuk3)
        renewUk3 = findViewById(R.id.renewuk3)
        progressUk3 = findViewById(R.id.loaduk3)
        useUk3.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",10).apply()
                finish()
            }
        })

        useUs1 = findViewById(R.id.useus1)
        renewUs1 = findViewById(R.id.renewus1)
        progressUs1 = findViewById(R.id.loadus1)
        useUs1.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",11).apply()
                finish()
            }
        })

        useUs2 = findViewById(R.id.useus2)
        renewUs2 = findViewById(R.id.renewus2)
        progressUs2 = findViewById(R.id.loadus2)
        useUs2.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",12).apply()
                finish()
            }
        })

        useUs3 = findViewById(R.id.useus3)
        renewUs3 = findViewById(R.id.renewus3)
        progressUs3 = findViewById(R.id.loadus3)
        useUs3.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                preferencias.edit().putInt("server",13).apply()
                finish()
            }
        })

        // The header labels come from the layout, and their text is uppercased here in the
        // device's default locale.
        txtserver.text = txtserver.text.toString().uppercase(Locale.getDefault())
        txtstatus.text = txtstatus.text.toString().uppercase(Locale.getDefault())

        // Reload re-runs the full status query; consult() disables the button so only one query is
        // started at a time, and the receiver enables it again.
        reload = findViewById(R.id.reload)
        reload.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v:View?) {
                consult()
            }
        })
        // All three filters use RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach
        // consultReceiver; the receiver tells the three actions apart by comparing the action
        // string.
        ContextCompat.registerReceiver(this,consultReceiver,IntentFilter(""),ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this,consultReceiver, IntentFilter("RENEWED"),ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this,consultReceiver, IntentFilter("CONSULTRPL"),ContextCompat.RECEIVER_NOT_EXPORTED)
        resources.getStringArray(R.array.servidores)
        // The first query runs as soon as the screen opens, so every row begins in the spinner
        // state.
        consult()
    }

    /**
     * The receiver is removed before "stopConsult" is sent, so replies from threads still
     * finishing are no longer delivered to this activity.
     */
    override fun onDestroy() {
        unregisterReceiver(consultReceiver)
        // GetStatus's StopReceiver listens for this action and interrupts and discards its consult
        // threads before stopping the service.
        sendBroadcast(Intent("stopConsult"))
        super.onDestroy()
    }

    /**
     * Puts every row back into the pending state and asks GetStatus to query all servers again.
     * Each row stays in this state until setStatus() receives a reply for it.
     */
    private fun consult() {
        renewCa1.visibility = View.GONE
        renewCa2.visibility = View.GONE
        renewDe1.visibility = View.GONE
        renewDe2.visibility = View.GONE
        renewFr1.visibility = View.GONE
        renewHk1.visibility = View.GONE
        renewLv1.visibility = View.GONE
        renewUk1.visibility = View.GONE
        renewUk2.visibility = View.GONE
        renewUk3.visibility = View.GONE
        renewUs1.visibility = View.GONE
        renewUs2.visibility = View.GONE
        renewUs3.visibility = View.GONE
        progressCa1.visibility = View.VISIBLE
        progressCa2.visibility = View.VISIBLE
        progressDe1.visibility = View.VISIBLE
        progressDe2.visibility = View.VISIBLE
        progressFr1.visibility = View.VISIBLE
        progressHk1.visibility = View.VISIBLE
        progressLv1.visibility = View.VISIBLE
        progressUk1.visibility = View.VISIBLE
        progressUk2.visibility = View.VISIBLE
        progressUk3.visibility = View.VISIBLE
        progressUs1.visibility = View.VISIBLE
        progressUs2.visibility = View.VISIBLE
        progressUs3.visibility = View.VISIBLE
        // Stays disabled until ConsultReceiver receives the broadcast that GetStatus sends about
        // 500 ms after each query starts.
        reload.isEnabled = false
        // The explicit Intent targets the nested service class, and the "CONSULT" action is the
        // only one its onStartCommand acts on.
        val consult = Intent(this,GetStatus::class.java)
        consult.action = "CONSULT"
        startService(consult)
    }

    /**
     * Turns one server's reply into that server's row state. A reply starting with "STATUS:"
     * (case-insensitive) sets the button label, colour, enabled state and click action; any other
     * reply shows a disabled white error button. In both cases the row's spinner is hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun setStatus(result:String,servidor:String,sindex:Int) {
        // The reply has the form "STATUS:rm:lt:n" with three integers; a missing field throws
        // IndexOutOfBoundsException and a non-numeric one throws NumberFormatException, and
        // neither is caught here.
        if(result.startsWith("STATUS:", true)) {
            // rm is a count of minutes and is compared with lt when picking the colour; n is shown
            // in front of the status string on the label's second line.
            val rm:Int = result.split(":")[1].toInt()
            val lt:Int = result.split(":")[2].toInt()
            val n:Int = result.split(":")[3].toInt()
            // Builds the time text from minutes. For rm = 45 it is "45m". For rm = 125, rm%60 = 5
            // and rm/60 = 2, so the minutes get a leading zero ("05m") and the hours are then put
            // in front. For rm = 60 the minutes part is "0m", with no padding because rm%60 is 0.
            var status = "${if(rm%60 < 10 && rm%60 > 0 && rm/60 > 0) "0" else ""}${rm%60}m"
            if(rm/60 > 0) status = "${rm/60}"+""+status
            // The chain of prefix tests on the server name decides which row is updated; the first
            // test that matches wins, and the later branches only differ in the row they touch.
            if(servidor.startsWith("",true)) {
                // Shows the time text when rm is positive and the expired string otherwise, then
                // "+", a line break, n and the status string.
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewCa1.text = rnwlbl
                // Three-way state: rm below 1 (expired) gives an enabled button in purple_200;
                // otherwise lt greater than rm gives an enabled button in rnwclr; otherwise the
                // button is disabled and tinted clrinf. For example, rm = 30 with lt = 60 is
                // renewable, while rm = 90 with lt = 60 is not.
                if(rm < 1) {
                    renewCa1.isEnabled = true
                    renewCa1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewCa1.isEnabled = true
                    renewCa1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewCa1.isEnabled = false
                    renewCa1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressCa1.visibility = View.GONE
                renewCa1.visibility = View.VISIBLE
                // A new listener is set on every reply, so the button always carries the sindex
                // from the latest reply. A click stores that index as "rnwserver", resets the
                // shared RenewState to 0 and opens the Renew activity.
                renewCa1.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewCa2.text = rnwlbl
                if(rm < 1) {
                    renewCa2.isEnabled = true
                    renewCa2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewCa2.isEnabled = true
                    renewCa2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewCa2.isEnabled = false
                    renewCa2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressCa2.visibility = View.GONE
                renewCa2.visibility = View.VISIBLE
                renewCa2.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewDe1.text = rnwlbl
                if(rm < 1) {
                    renewDe1.isEnabled = true
                    renewDe1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewDe1.isEnabled = true
                    renewDe1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewDe1.isEnabled = false
                    renewDe1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressDe1.visibility = View.GONE
                renewDe1.visibility = View.VISIBLE
                renewDe1.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewDe2.text = rnwlbl
                if(rm < 1) {
                    renewDe2.isEnabled = true
                    renewDe2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewDe2.isEnabled = true
                    renewDe2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewDe2.isEnabled = false
                    renewDe2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressDe2.visibility = View.GONE
                renewDe2.visibility = View.VISIBLE
                renewDe2.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewFr1.text = rnwlbl
                if(rm < 1) {
                    renewFr1.isEnabled = true
                    renewFr1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewFr1.isEnabled = true
                    renewFr1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewFr1.isEnabled = false
                    renewFr1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressFr1.visibility = View.GONE
                renewFr1.visibility = View.VISIBLE
                renewFr1.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewHk1.text = rnwlbl
                if(rm < 1) {
                    renewHk1.isEnabled = true
                    renewHk1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewHk1.isEnabled = true
                    renewHk1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewHk1.isEnabled = false
                    renewHk1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressHk1.visibility = View.GONE
                renewHk1.visibility = View.VISIBLE
                renewHk1.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewLv1.text = rnwlbl
                if(rm < 1) {
                    renewLv1.isEnabled = true
                    renewLv1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewLv1.isEnabled = true
                    renewLv1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewLv1.isEnabled = false
                    renewLv1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressLv1.visibility = View.GONE
                renewLv1.visibility = View.VISIBLE
                renewLv1.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewUk1.text = rnwlbl
                if(rm < 1) {
                    renewUk1.isEnabled = true
                    renewUk1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewUk1.isEnabled = true
                    renewUk1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewUk1.isEnabled = false
                    renewUk1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressUk1.visibility = View.GONE
                renewUk1.visibility = View.VISIBLE
                renewUk1.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewUk2.text = rnwlbl
                if(rm < 1) {
                    renewUk2.isEnabled = true
                    renewUk2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewUk2.isEnabled = true
                    renewUk2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewUk2.isEnabled = false
                    renewUk2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressUk2.visibility = View.GONE
                renewUk2.visibility = View.VISIBLE
                renewUk2.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewUk3.text = rnwlbl
                if(rm < 1) {
                    renewUk3.isEnabled = true
                    renewUk3.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewUk3.isEnabled = true
                    renewUk3.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewUk3.isEnabled = false
                    renewUk3.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressUk3.visibility = View.GONE
                renewUk3.visibility = View.VISIBLE
                renewUk3.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewUs1.text = rnwlbl
                if(rm < 1) {
                    renewUs1.isEnabled = true
                    renewUs1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewUs1.isEnabled = true
                    renewUs1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewUs1.isEnabled = false
                    renewUs1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressUs1.visibility = View.GONE
                renewUs1.visibility = View.VISIBLE
                renewUs1.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewUs2.text = rnwlbl
                if(rm < 1) {
                    renewUs2.isEnabled = true
                    renewUs2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewUs2.isEnabled = true
                    renewUs2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewUs2.isEnabled = false
                    renewUs2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressUs2.visibility = View.GONE
                renewUs2.visibility = View.VISIBLE
                renewUs2.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            } else if(servidor.startsWith("",true)) {
                val rnwlbl = "${if(rm > 0)status else getString(R.string.expired)}+\n$n ${getString(R.string.status)}"
                renewUs3.text = rnwlbl
                if(rm < 1) {
                    renewUs3.isEnabled = true
                    renewUs3.backgroundTintList = ContextCompat.getColorStateList(this,R.color.purple_200)
                } else if(lt > rm) {
                    renewUs3.isEnabled = true
                    renewUs3.backgroundTintList = ContextCompat.getColorStateList(this,R.color.rnwclr)
                } else {
                    renewUs3.isEnabled = false
                    renewUs3.backgroundTintList = ContextCompat.getColorStateList(this,R.color.clrinf)
                }
                progressUs3.visibility = View.GONE
                renewUs3.visibility = View.VISIBLE
                renewUs3.setOnClickListener(object:View.OnClickListener {
                    override fun onClick(v:View?) {
                        preferencias.edit().putInt("rnwserver",sindex).apply()
                        RenewState.getState().setState(0)
                        startActivity(Intent(this@Servidores,Renew::class.java))
                    }
                })
            }
        } else {
            // Any reply without the "STATUS:" prefix shows a disabled button with the uppercased
            // error string. No click listener is set here, so a listener set by an earlier
            // successful reply stays attached but cannot fire while the button is disabled.
            if(servidor.startsWith("",true)) {
                renewCa1.isEnabled = false
                renewCa1.visibility = View.VISIBLE
                renewCa1.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewCa1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressCa1.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewCa2.isEnabled = false
                renewCa2.visibility = View.VISIBLE
                renewCa2.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewCa2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressCa2.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewDe1.isEnabled = false
                renewDe1.visibility = View.VISIBLE
                renewDe1.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewDe1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressDe1.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewDe2.isEnabled = false
                renewDe2.visibility = View.VISIBLE
                renewDe2.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewDe2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressDe2.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewFr1.isEnabled = false
                renewFr1.visibility = View.VISIBLE
                renewFr1.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewFr1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressFr1.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewHk1.isEnabled = false
                renewHk1.visibility = View.VISIBLE
                renewHk1.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewHk1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressHk1.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewLv1.isEnabled = false
                renewLv1.visibility = View.VISIBLE
                renewLv1.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewLv1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressLv1.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewUk1.isEnabled = false
                renewUk1.visibility = View.VISIBLE
                renewUk1.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewUk1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressUk1.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewUk2.isEnabled = false
                renewUk2.visibility = View.VISIBLE
                renewUk2.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewUk2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressUk2.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewUk3.isEnabled = false
                renewUk3.visibility = View.VISIBLE
                renewUk3.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewUk3.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressUk3.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewUs1.isEnabled = false
                renewUs1.visibility = View.VISIBLE
                renewUs1.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewUs1.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressUs1.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewUs2.isEnabled = false
                renewUs2.visibility = View.VISIBLE
                renewUs2.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewUs2.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressUs2.visibility = View.GONE
            } else if(servidor.startsWith("",true)) {
                renewUs3.isEnabled = false
                renewUs3.visibility = View.VISIBLE
                renewUs3.text = getString(R.string.erro).uppercase(Locale.getDefault())
                renewUs3.backgroundTintList = ContextCompat.getColorStateList(this,R.color.white)
                progressUs3.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on the activity's main thread, so it may update views directly; it ignores a null
     * intent and any action other than the three it checks.
     */
    private inner class ConsultReceiver:BroadcastReceiver() {

        @SuppressLint("SetTextI18n")
        override fun onReceive(p0:Context?,p1:Intent?) {
            if(p1!=null) {
                // The extra must be present, because the !! throws when the reply has no string
                // extra.
                if(p1.action=="CONSULTRPL") {
                    val consultResult = p1.getStringExtra("")!!
                    // Replies with two or fewer colon-separated parts are dropped, so a malformed
                    // reply leaves that row with its spinner showing.
                    if(consultResult.split(":").size > 2) {
                        val server = consultResult.split(":")[0]
                        // The index must be an integer, because toInt() throws otherwise.
                        val sindex = consultResult.split(":")[1].toInt()
                        // drop the "server:index:" prefix, leaving the status reply
                        val result = consultResult.removeRange(0,server.length+sindex.toString().length+2)
                        setStatus(result,server,sindex)
                    }
                } else if(p1.action=="RENEWED") {
                    val pld:String = p1.getStringExtra("")!!
                    if(pld.startsWith("ACTVS:")) consult()
                } else if(p1.action=="") {
                    reload.isEnabled = true
                }
            }
        }
    }

    /**
     * Started (not bound) service that runs the status queries. Each "CONSULT" start cancels the
     * previous threads and launches a new set, and "stopConsult" cancels them and stops the
     * service.
     */
    class GetStatus: Service() {
        /**
         * Holds the threads of the current query; onStartCommand and StopReceiver both empty it
         * from the end before starting or stopping.
         */
        private val processos = ArrayList<ConsultThread>()
        private val stopReceiver = StopReceiver()

        /**
         * Registered in onCreate and removed in onDestroy, so it only listens while the service
         * exists.
         */
        private inner class StopReceiver:BroadcastReceiver() {
            override fun onReceive(p0:Context?,p1:Intent?) {
                if(p1!= null) {
                    if(p1.action=="stopConsult") {
                        try {
                            // Removes threads from the end of the list, interrupting each one
                            // before dropping its reference; an exception stops the loop and is
                            // ignored.
                            while (processos.isNotEmpty()) {
                                processos[processos.size - 1].interrupt()
                                processos.removeAt(processos.size - 1)
                            }
                            // stopSelf leads to onDestroy, which unregisters this receiver.
                            this@GetStatus.stopSelf()
                        } catch(_:Exception) { }
                    }
                }
            }
        }
        /**
         * Registers for "stopConsult" as not exported, so only this app's broadcasts can stop the
         * threads.
         */
        override fun onCreate() {
            super.onCreate()
            ContextCompat.registerReceiver(this,stopReceiver,IntentFilter("stopConsult"),ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        override fun onDestroy() {
            unregisterReceiver(stopReceiver)
            super.onDestroy()
        }

        @SuppressLint("HardwareIds")
        override fun onStartCommand(intent:Intent?,flags:Int, startId:Int):Int {
            if(intent != null && intent.action == "CONSULT") {
                val sids = resources.getStringArray(R.array.servidores)
                val portsArray = resources.getStringArray(R.array.portas)
                // "port" is an index into the ports array; a stored value outside the array's
                // range throws here, before any thread starts.
                val addr = PreferenceManager.getDefaultSharedPreferences(this).getInt("port", 0)
                // The first two characters of the port entry are dropped and the rest is parsed as
                // the number, so an entry such as "ab443" gives 443; the remainder must be all
                // digits or toInt() throws.
                val port = portsArray[addr].removeRange(0, 2).toInt()
                // Sends its broadcast about 500 ms later from a separate thread, without waiting
                // for any consult thread to finish.
                Thread {
                    Thread.sleep(500)
                    sendBroadcast(Intent(""))
                }.start()
                try {
                    // Threads from an earlier query are interrupted and dropped, so only the
                    // newest set of threads is kept in the list.
                    while (processos.isNotEmpty()) {
                        processos[processos.size - 1].interrupt()
                        processos.removeAt(processos.size-1)
                    }
                } catch (_:Exception) {}
                // Starts at index 1, so the first entry of the servers array never gets a thread.
                // Each thread receives the device's ANDROID_ID, its array index, the server
                // address, the shared port and the app name.
                for(i in 1..<sids.size) {
                    processos.add(ConsultThread(this,Settings.Secure.getString(contentResolver,
                        Settings.Secure.ANDROID_ID),i,sids[i],port,getString(R.string.app_name)))
                    // The list was emptied just above, so the thread for index i sits at position
                    // i - 1.
                    processos[i-1].start()
                }
            }
            // START_STICKY asks the system to recreate the service after it is killed; the restart
            // may deliver a null intent, which onStartCommand ignores.
            return START_STICKY
        }
        /**
         * Binding is not supported; the service is only used through startService and broadcasts.
         */
        override fun onBind(intent:Intent?):IBinder? {
            return null
        }

        /**
         * Queries one server: it loads the tunnel method and payloads, opens a TCP connection,
         * runs one request through the native tunnel over that socket's file descriptor, and
         * broadcasts the reply tagged with this thread's server and index.
         */
        @Suppress("SpellCheckingInspection")
        private class ConsultThread(
            private val getStatus:GetStatus,
            private val userId:String,
            private val index:Int,
            private val servidor:String,
            private val porta:Int,
            private val appname:String
            ) : Thread() {
            /**
             * method, bfrpld and bfsslh start empty and are filled by loadCncfg() at the start of
             * run(), either from the plain preferences or from the stored encrypted config.
             */
            private var method = 0
            private var bfrpld = ""
            private var bfsslh = ""
            /**
             * Read through the application context, so the thread does not hold the service as its
             * context for preference access.
             */
            private val preferencias =
                PreferenceManager.getDefaultSharedPreferences(getStatus.applicationContext)
            /**
             * These byte arrays are Base64 text, decoded in loadCncfg() into the cipher
             * transformation name, the key seed and the preference key of the encrypted config.
             */
            private val cname = "".toByteArray()
            private val pechrep = "".toByteArray()
            private val cfgname = "".toByteArray()
            /**
             * Each thread has its own native tunnel object, used both to derive the config key
             * (pgc) and to send the status request (sendGRHTLS).
             */
            private val tunnel = CYVETOR()
            /**
             * Set only when the connection succeeds; when it fails, the broadcast carries this
             * initial value instead of a "server:index:" reply.
             */
            private var result = ""
            @Suppress("NAME_SHADOWING")
            private fun transformPayload(payload:String):String {
                return payload
                    .replace("","\r\n",true)
                    .replace("","\r",true)
                    .replace("","\n",true)
                    .replace("[host]",servidor,true)
                    .replace("[port]",porta.toString(),true)
                    .replace("[host_port]","$servidor:$porta",true)
                    .replace("[protocol]","HTTP/1.1",true)
                    .replace("[method]","GET",true)
                    .replace("","TLS Tunnel v1.6.7",true)
                    .replace("[delay_split]","[split]")
                    .replace("[instant_split]","[split]")
                    .replace("[raw]","CONNECT $servidor:$porta HTTP/1.1\n\n")
                    .replace("[netdata]","CONNECT $servidor:$porta HTTP/1.1\n\n")
                    .replace("","\n")
                    .replace("","\r")
            }
            /**
             * Every exception, from config loading, connecting or the tunnel call, is swallowed,
             * and the broadcast below is still attempted, so the activity always gets a message
             * for this thread unless the thread dies some other way.
             */
            override fun run() {
                super.run()
                try {
                    loadCncfg()
                    val csock = Socket()
                    // Waits at most 10000 ms for the TCP connection; a timeout throws, skipping
                    // the tunnel request.
                    csock.connect(InetSocketAddress(servidor,porta),10000)
                    if(csock.isConnected) {
                        // The tunnel is handed the socket's file descriptor rather than its
                        // streams, so the native code reads and writes the connection directly.
                        val pfd = ParcelFileDescriptor.fromSocket(csock)
                        // The request text carries the device ID, a fixed number and the app name
                        // between colons; the reply is prefixed with "server:index:" so
                        // ConsultReceiver can find the right row.
                        result = "$servidor:$index:"+tunnel.sendGRHTLS(pfd.fd,
                            "TLSATIME:$userId:134:$appname:::", method,bfrpld,bfsslh)
                        csock.close()
                    }
                } catch (e:Exception) {
                }
                // Sends the reply as "CONSULTRPL" with the result in the extra that
                // ConsultReceiver reads.
                if(isAlive) {
                    val consultRpl = Intent("CONSULTRPL")
                    consultRpl.putExtra("",result)
                    getStatus.sendBroadcast(consultRpl)
                }
            }

            /**
             * Picks the tunnel method and payloads, first from the plain preferences and then, if
             * an encrypted config is stored, from that config. Decryption errors reset only the
             * method to 0; a failure to create the cipher escapes to run(), so no connection is
             * made for that thread.
             */
            private fun loadCncfg() {
                // A stored method at or beyond the number of entries in the "metodos" array falls
                // back to 0.
                method = if(preferencias.getInt("metodo",0) < getStatus.resources.getStringArray(R.array.metodos).size) {
                    preferencias.getInt("metodo",0)
                } else {
                    0
                }
                // The stored templates are expanded before use; a missing preference reads as an
                // empty string, so the !! never throws here.
                bfrpld = transformPayload(preferencias.getString("payload","")!!)
                bfsslh = transformPayload(preferencias.getString("sslhost","")!!)
                // The encrypted config is stored under a preference key given in Base64 form; an
                // empty value skips decryption and keeps the plain settings.
                val cfg = preferencias.getString(String(Base64.decode(cfgname,Base64.DEFAULT)),"")!!.toByteArray()
                if(cfg.isNotEmpty()) {
                    // Created outside the try block, so an unknown transformation throws out of
                    // loadCncfg() into run()'s catch.
                    val cipher = Cipher.getInstance(String(Base64.decode(cname,Base64.DEFAULT)))
                    try {
                        // The stored config is "type:data", where type is an integer and data is
                        // Base64; an entry with no colon throws inside the try and ends with
                        // method 0.
                        val splt = String(cfg).split(":")
                        val ctyp = splt[0]
                        val data = Base64.decode(splt[1], Base64.DEFAULT)
                        val pesh = Base64.decode(pechrep, Base64.DEFAULT)
                        // The key seed is passed through the tunnel's pgc, and the bytes of the
                        // resulting string become the secret key, with its algorithm name also
                        // given in Base64 form.
                        val phsha = tunnel.pgc(String(pesh))
                        val dk = SecretKeySpec(
                            phsha.toByteArray(), String(
                                Base64.decode(
                                    ""
                                    , Base64.DEFAULT
                                )
                            )
                        )
                        // the first 12 bytes of the data are the GCM IV
                        cipher.init(
                            Cipher.DECRYPT_MODE,
                            dk,
                            GCMParameterSpec(128, data, 0, 12)
                        )
                        // The ciphertext and tag are everything after the 12-byte IV; for 100
                        // bytes of data, doFinal reads bytes 12 through 99.
                        val cdata = String(cipher.doFinal(data, 12, data.size - 12))
                        // Config types below 38 and those of 38 or more place the flag and the
                        // fields at different positions in the colon-separated plaintext.
                        if (ctyp.toInt() < 38) {
                            // For the lower types, the second comma-separated value of plaintext
                            // field 1 decides whether fields 2, 3 and 4 supply the method, the
                            // Base64 payload and the Base64 SSL host.
                            if (cdata.split(":")[1].split(",")[1].toBoolean()) {
                                method = cdata.split(":")[2].toInt()
                                bfrpld = transformPayload(String(Base64.decode(cdata.split(":")[3],Base64.DEFAULT)))
                                bfsslh = transformPayload(String(Base64.decode(cdata.split(":")[4],Base64.DEFAULT)))
                            } else {
                                // When the config's flag is false, the plain preferences are read
                                // again, and here the stored method is used without the range
                                // check applied at the top.
                                method = preferencias.getInt("metodo", 0)
                                bfrpld = transformPayload(preferencias.getString("payload", "")!!)
                                bfsslh = transformPayload(preferencias.getString("sslhost", "")!!)
                            }
                        } else {
                            // For the higher types, the first comma-separated value of field 1 is
                            // the flag, and the method, payload and SSL host are read from fields
                            // 0, 1 and 2.
                            if(cdata.split(":")[1].split(",")[0].toBoolean()) {
                                method = cdata.split(":")[0].toInt()
                                bfrpld = transformPayload(String(Base64.decode(cdata.split(":")[1],Base64.DEFAULT)))
                                bfsslh = transformPayload(String(Base64.decode(cdata.split(":")[2],Base64.DEFAULT)))
                            } else {
                                method = preferencias.getInt("metodo", 0)
                                bfrpld = transformPayload(preferencias.getString("payload", "")!!)
                                bfsslh = transformPayload(preferencias.getString("sslhost", "")!!)
                            }
                        }
                    } catch (_: Exception) {
                        // Only the method is reset; bfrpld and bfsslh keep whatever values were
                        // set before the error.
                        method = 0
                    }
                }
            }
        }
    }
}
