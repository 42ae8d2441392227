/*
 * Builds a text template for an HTTP request from a URL, a method, an HTTP version and a set of
 * header checkboxes, then shows it in an editable field where it can be copied or stored in the
 * default shared preferences. The form panel and the result panel share the screen, and only one
 * is visible at a time. onCreate binds every view and listener, so every handler depends on it
 * having run first. Copying and applying read whatever the result field holds at that moment,
 * including manual edits. Line breaks are written as the literal marker [crlf], not as real
 * characters.
 */
package com.cyvetor.tlstunnel.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cyvetor.tlstunnel.R

class PayloadGen : AppCompatActivity() {

    private lateinit var generatePayloadLayout: LinearLayout
    private lateinit var generatedPayloadLayout: LinearLayout

    private lateinit var urlText: EditText
    private lateinit var methodSpinner: Spinner
    private lateinit var httpVersionSpinner: Spinner

    private lateinit var keepAliveCheckBox: CheckBox
    private lateinit var closeCheckBox: CheckBox
    private lateinit var userAgentCheckBox: CheckBox
    private lateinit var refererCheckBox: CheckBox
    private lateinit var onlineHostCheckBox: CheckBox
    private lateinit var forwardHostCheckBox: CheckBox
    private lateinit var forwardForCheckBox: CheckBox
    private lateinit var finishHeaderCheckBox: CheckBox

    private lateinit var generateButton: Button
    private lateinit var generatedPayloadText: EditText
    private lateinit var backToGenButton: Button
    private lateinit var copyPayloadButton: Button
    private lateinit var applyPayloadButton: Button

    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payloadgen)


        // Touches outside the window do not close the activity, so a half-filled form is not lost.
        setFinishOnTouchOutside(false)


            generatePayloadLayout = findViewById(R.id.generatepayloadlayout)
            generatedPayloadLayout = findViewById(R.id.generatedpayloadlayout)


            urlText = findViewById(R.id.hosturl)
            methodSpinner = findViewById(R.id.metodo)
            httpVersionSpinner = findViewById(R.id.httpversion)


            keepAliveCheckBox = findViewById(R.id.keepalive)
            closeCheckBox = findViewById(R.id.close)
            userAgentCheckBox = findViewById(R.id.useragent)
            refererCheckBox = findViewById(R.id.referer)
            onlineHostCheckBox = findViewById(R.id.onlinehost)
            forwardHostCheckBox = findViewById(R.id.fwrdhost)
            forwardForCheckBox = findViewById(R.id.fwrdfor)
        finishHeaderCheckBox = findViewById(R.id.finishheader)


            generateButton = findViewById(R.id.gerar)
            generatedPayloadText = findViewById(R.id.generatedpayload)
            backToGenButton = findViewById(R.id.backtogen)
            copyPayloadButton = findViewById(R.id.copypayload)
            applyPayloadButton = findViewById(R.id.applypayload)


            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)


            // Together with the next listener, this keeps keep-alive and close from both being
            // checked. Checking one clears the other, but both may be left unchecked. Setting
            // isChecked in code does not fire click listeners, so the two listeners cannot trigger
            // each other.
            keepAliveCheckBox.setOnClickListener {
                if (keepAliveCheckBox.isChecked) {
                    closeCheckBox.isChecked = false
                }
            }

            closeCheckBox.setOnClickListener {
                if (closeCheckBox.isChecked) {
                    keepAliveCheckBox.isChecked = false
                }
            }


            generateButton.setOnClickListener { buildPayload() }
            backToGenButton.setOnClickListener { showGeneratorLayout() }
            copyPayloadButton.setOnClickListener { copyToClipboard() }
            applyPayloadButton.setOnClickListener{savePayload()}


        // Applying is disabled while the preference under the decoded key holds a value
        val encodedKey = "Y3J5cHRvY29uZmlnCg=="

        // The string is decoded with flag 0 (Base64.DEFAULT), and the resulting bytes become the
        // preference name.
        val keyBytes = encodedKey.toByteArray()
        var decoded = android.util.Base64.decode(keyBytes, 0)
        var prefKey = String(decoded)

        // A missing preference returns the "" default, whose length is 0, so the apply button
        // stays enabled.
        if(sharedPreferences.getString(prefKey, "")!!.length > 0) {
            applyPayloadButton.isEnabled = false
            applyPayloadButton.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.red)
        }
    }
        /**
         * Stores 1 under "metodo" and the field's current text under "payload" through an
         * asynchronous apply, then closes the activity.
         */
        private fun savePayload() {
            sharedPreferences.edit()
                .putInt("metodo",1)
                .putString("payload", generatedPayloadText.text.toString())
                .apply()
            finish()

        }


    /**
     * Field text and checkbox states are kept, so pressing generate again rebuilds from the same
     * inputs.
     */
    private fun showGeneratorLayout() {
        generatePayloadLayout.visibility = View.VISIBLE
        generatedPayloadLayout.visibility = View.GONE
    }

    private fun copyToClipboard() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Payload", generatedPayloadText.text))
        Toast.makeText(
            this,
            getString(R.string.payload_copiado_para_area_de_transferencia),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun buildPayload() {
        val method = methodSpinner.selectedItem.toString()
        val url = if (urlText.text.isNotEmpty()) urlText.text.toString() else "localhost/"
        val fullUrl = if (url.contains("://")) url else "http://$url"

        val payload = buildString {
            append("$method $fullUrl ${httpVersionSpinner.selectedItem}[crlf]")
            append("Host: $fullUrl[crlf]")
            if (keepAliveCheckBox.isChecked) append("Connection: keep-alive[crlf]")
            if (closeCheckBox.isChecked) append("Connection: close[crlf]")
            if (userAgentCheckBox.isChecked) append("User-Agent: ${System.getProperty("http.agent")}[crlf]")
            if (refererCheckBox.isChecked) append("Referer: $fullUrl[crlf]")
            if (onlineHostCheckBox.isChecked) append("X-Online-Host: $fullUrl[crlf]")
            if (forwardHostCheckBox.isChecked) append("X-Forward-Host: $fullUrl[crlf]")
            if (forwardForCheckBox.isChecked) append("X-Forwarded-For: $fullUrl[crlf]")
            // An extra marker after the last header ends the header block with an empty line.
            // Without it, the template stops right after the final header.
            if (finishHeaderCheckBox.isChecked) append("[crlf]")
        }

        // The generated text replaces anything in the field, and the panels swap to show the
        // result.
        generatedPayloadText.setText(payload)
        generatePayloadLayout.visibility = View.GONE
        generatedPayloadLayout.visibility = View.VISIBLE
    }
}
