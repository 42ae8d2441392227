/*
 * Shows an about screen with a toolbar and two text views whose contents come from HTML string
 * resources rendered as styled text. Choosing any menu item, the toolbar's included, just goes
 * back.
 */
package com.cyvetor.tlstunnel.sobre

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.cyvetor.tlstunnel.R

class Sobre : AppCompatActivity() {

    private lateinit var tradutores: TextView
    private lateinit var termosdus: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sobre)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.b(true)
        supportActionBar?.a(true)
        tradutores = findViewById(R.id.tradutores)
        termosdus = findViewById(R.id.termos)
        // Android 24 added the fromHtml overload taking a flags argument; older releases only have
        // the one-argument form, so each text picks the call by version.
        termosdus.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(getString(R.string.termos), 63)
        } else {
            Html.fromHtml(getString(R.string.termos))
        }
        tradutores.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(getString(R.string.tradutores), 63)
        } else {
            Html.fromHtml(getString(R.string.tradutores))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.aplicar, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    /**
     * The selected item is not inspected; every choice leads back.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        onBackPressed()
        return true
    }
}
