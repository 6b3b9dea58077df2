/*
 * Settings screen with three buttons. Back finishes this activity and returns to the screen
 * beneath it. Share sends a plain-text ACTION_SEND intent, and Rate opens an ACTION_VIEW intent.
 * Both build their text the same way: the share_app_link string with the app's package name
 * appended.
 */
package com.tordarel.fruitcarousel.pres.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.tordarel.fruitcarousel.App
import com.tordarel.fruitcarousel.R

class SettingsActivity : AppCompatActivity(R.layout.activity_settings) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val backToMenu = findViewById<Button>(R.id.btn_back_to_menu)
        val shareApp = findViewById<Button>(R.id.btn_share_app)
        val rateApp = findViewById<Button>(R.id.btn_rate_app)

        backToMenu.setOnClickListener {
            finish()
        }
        shareApp.setOnClickListener {
            shareApp()
        }
        rateApp.setOnClickListener {
            rateApp()
        }
    }

    private fun shareApp() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // The subject comes from share_app_text. The body is the share_app_link string followed by
        // the running app's package name.
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_app_text))
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            resources.getString(R.string.share_app_link) + App.instance.packageName
        )
        // The "text/plain" type limits the choice to apps that accept plain-text shares.
        sharingIntent.type = "text/plain"
        startActivity(sharingIntent)
    }

    private fun rateApp() {
        // The same link-plus-package string is parsed as a URI, so whichever installed app handles
        // that URI opens it.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(resources.getString(R.string.share_app_link) + App.instance.packageName)
            )
        )
    }
}
