/*
 * Opens the settings screen from the menu and checks that sharing sends the app's store page as
 * plain text with the share string as subject, that rating opens the same page for viewing, and
 * that back closes the screen.
 */
package com.tordarel.fruitcarousel

import android.content.Intent
import android.net.Uri
import android.view.View
import com.tordarel.fruitcarousel.pres.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun shareAndRateLinkToTheAppAndBackFinishes() {
        val menu = startMenu()
        menu.findViewById<View>(R.id.btn_settings).performClick()
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, opened.component!!.className)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
        // The store page is built from the build's application id, so the link follows the package
        // of the build under test.
        val link = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID

        settings.findViewById<View>(R.id.btn_share_app).performClick()
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(settings.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT))

        settings.findViewById<View>(R.id.btn_rate_app).performClick()
        val rate = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rating opens that same page as a view intent.
        assertEquals(Uri.parse(link), rate.data)

        settings.findViewById<View>(R.id.btn_back_to_menu).performClick()
        assertTrue(settings.isFinishing)
    }
}
