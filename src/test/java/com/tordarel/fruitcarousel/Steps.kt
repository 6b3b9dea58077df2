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

/**
 * Lets the main looper's clock run [millis] ahead, by default one frame, a frame at a time so that
 * what falls due on the way runs at its time.
 */
fun idle(millis: Long = 16) {
    var left = millis
    do {
        val step = minOf(left, 16)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        left -= step
    } while (left > 0)
}

/** Keeps animation frames from moving the clock on their own, so that only [idle] moves it. */
fun holdClock() = ShadowChoreographer.setPaused(true)

fun startMenu(): MenuActivity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()

fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

/** Opens the level dialog from the menu and taps [button] in it. */
fun MenuActivity.chooseLevel(button: Int) {
    findViewById<View>(R.id.btn_start_game).performClick()
    idle()
    tapInDialog("customLevelDialog", button)
}

/** Taps a button of the dialog shown under [tag] and lets the looper settle. */
fun FragmentActivity.tapInDialog(tag: String, button: Int) {
    dialog(tag)!!.requireView().findViewById<View>(button).performClick()
    idle()
}
