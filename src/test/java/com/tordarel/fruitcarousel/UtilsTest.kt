/*
 * Tests the helpers in the utils package. Install referrer handling is tested first without a
 * store and then against a stubbed Play Store whose bound service answers with a chosen referrer
 * string. The remaining tests cover the advertising id lookup without Play services, the random
 * yes-or-no source, the click animation's timing, and the game screen's hidden system bars.
 */
package com.tordarel.fruitcarousel

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.tordarel.fruitcarousel.pres.game.GameActivity
import com.tordarel.fruitcarousel.pres.utils.Gadider
import com.tordarel.fruitcarousel.pres.utils.InstallReffererHandler
import com.tordarel.fruitcarousel.pres.utils.Percenter
import com.tordarel.fruitcarousel.pres.utils.PreferenceProvider
import com.tordarel.fruitcarousel.pres.utils.animateClickWithEndAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stands in for the Play Store, which is absent here: an installed store of a version that the
     * library accepts, whose referrer service answers with [referrer].
     */
    private fun installPlayStore(referrer: () -> String) {
        // The package and service class that the referrer client binds to.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        // An installed store package with this version code, which the client checks before it
        // binds.
        packages.installPackage(PackageInfo().apply { packageName = store.packageName; versionCode = 80837300 })
        packages.addOrUpdateService(ServiceInfo().apply { packageName = store.packageName; name = store.className })
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(store)
        // Lets the bind intent resolve to the store's service.
        packages.addIntentFilterForService(store, IntentFilter(bind.action))
        val service = object : IGetInstallReferrerService.Stub() {
            // Every request gets a Bundle whose install_referrer entry holds the current value of
            // the referrer lambda.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer()) }
        }
        // Binding with this intent connects to the stub above instead of a real process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, service)
    }

    @Test
    fun referrerFromFacebookIsStoredAndAnyOtherOrNoPlayStoreIsBad() {
        val results = mutableListOf<String>()
        val callbacks = object : InstallReffererHandler.Callbacks {
            override fun rightRefReceived() { results += "right" }
            override fun badRefReceived() { results += "bad" }
        }
        InstallReffererHandler(app).fetchReferrerData(callbacks)
        idle()
        // With no store installed, the fetch reports bad.
        assertEquals(listOf("bad"), results)

        var referrer = "utm_source=google-play&utm_medium=organic"
        installPlayStore { referrer }
        InstallReffererHandler(app).fetchReferrerData(callbacks)
        idle()
        assertEquals(listOf("bad", "bad"), results)
        // A referrer with any other source is bad, and nothing is stored.
        assertEquals("", PreferenceProvider.referrerData)

        referrer = "utm_source=facebook_ads&utm_medium=cpc"
        val handler = InstallReffererHandler(app)
        handler.fetchReferrerData(callbacks)
        idle()
        assertEquals(listOf("bad", "bad", "right"), results)
        // Only this referrer source is reported right, and the whole string is stored.
        assertEquals(referrer, PreferenceProvider.referrerData)
        val unbound = shadowOf(app).unboundServiceConnections.size
        handler.disconnect()
        // disconnect unbinds exactly one service connection.
        assertEquals(unbound + 1, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun advertisingIdIsNullWithoutGooglePlayServices() {
        // Returns null when Google Play services are absent.
        assertNull(runBlocking { Gadider.getAdvertisingId(app) })
    }

    @Test
    fun percenterGivesBothAnswers() {
        // Over 200 draws both answers appear, so the source is not fixed either way.
        assertEquals(setOf(true, false), List(200) { Percenter.isNeedShow() }.toSet())
    }

    @Test
    fun clickAnimationScalesDownAndBackThenRunsItsActionOnce() {
        holdClock()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also { activity.setContentView(it) }
        var runs = 0
        view.animateClickWithEndAction { runs++ }
        idle(112)
        // At 112 ms the view is scaled down to 0.9 and the action has not run yet.
        assertEquals(0.9f, view.scaleX, 0.01f)
        assertEquals(0, runs)
        idle(200)
        // By 312 ms both axes are back at 1.
        assertEquals(1f, view.scaleX, 0.01f)
        assertEquals(1f, view.scaleY, 0.01f)
        idle(500)
        // The action runs exactly once, by 812 ms.
        assertEquals(1, runs)
    }

    @Test
    fun gameScreenHidesTheSystemBars() {
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        val bars = game.window.insetsController!!
        // The bars are hidden and come back briefly on a swipe.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.systemBarsBehavior)
        assertTrue(bars.requestedVisibleTypes and WindowInsets.Type.systemBars() == 0)
    }
}
