package com.tordarel.fruitcarousel

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tordarel.fruitcarousel.pres.menu.MenuActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Lets the main looper's clock run [millis] ahead, running what falls due on the way. */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Keeps animation frames from moving the clock on their own, so that only [idle] moves it. */
fun holdClock() = ShadowChoreographer.setPaused(true)

fun startMenu(): MenuActivity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

/** Taps a button of the dialog shown under [tag] and lets the looper settle. */
fun FragmentActivity.tapInDialog(tag: String, button: Int) {
    dialog(tag)!!.requireView().findViewById<View>(button).performClick()
    idle()
}
