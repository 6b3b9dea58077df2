/*
 * Follows the app's start from the launcher entry to the menu.
 */
package com.tordarel.fruitcarousel

import android.view.View
import com.tordarel.fruitcarousel.pres.menu.MenuActivity
import com.tordarel.fruitcarousel.pres.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartsSplashWhichSlidesThenOpensMenu() {
        val app = RuntimeEnvironment.getApplication()
        // The application records itself on creation, and both the field and the getter reach it.
        assertSame(app, App.instance)
        assertSame(app, App.getInstance())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        holdClock()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val image = splash.findViewById<View>(R.id.iv_animation_splash)
        val start = image.translationX
        idle(1000)
        // The splash image moves right during its first second.
        assertTrue(image.translationX > start)
        idle(2700)
        // Nothing has started by 3700 ms; by 3800 ms the menu has opened and the splash is
        // finishing.
        assertNull(shadowOf(splash).nextStartedActivity)

        idle(100)
        assertEquals(MenuActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
