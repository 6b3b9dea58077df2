/*
 * Checks the menu screen: the score fields, the delayed header, the level dialog's buttons, and
 * the exit button.
 */
package com.tordarel.fruitcarousel

import android.view.View
import android.widget.TextView
import com.tordarel.fruitcarousel.pres.game.GameActivity
import com.tordarel.fruitcarousel.pres.menu.MenuActivity
import com.tordarel.fruitcarousel.utils.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    @Test
    fun showsStoredScoresReadAgainOnResumeAndHeaderAfter400ms() {
        SharedPreferences.gamePoints = 25
        // Stored values that the menu should show as soon as it is set up.
        SharedPreferences.bestResultSteps = 12
        holdClock()
        val controller = Robolectric.buildActivity(MenuActivity::class.java).setup()
        val menu = controller.get()
        val points = menu.findViewById<TextView>(R.id.tv_menu_game_points)
        val steps = menu.findViewById<TextView>(R.id.tv_menu_best_result_steps)
        val head = menu.findViewById<View>(R.id.fl_head)
        assertEquals("25", points.text.toString())
        assertEquals("12", steps.text.toString())
        idle(399)
        // The header is still hidden at 399 ms and visible by 419 ms, so it appears at about 400
        // ms.
        assertTrue(head.visibility != View.VISIBLE)
        idle(20)
        assertEquals(View.VISIBLE, head.visibility)

        SharedPreferences.gamePoints = 30
        SharedPreferences.bestResultSteps = 9
        // The values are read again on resume, so a change made while the menu is away shows when
        // it returns.
        controller.pause().resume()
        assertEquals("30", points.text.toString())
        assertEquals("9", steps.text.toString())
    }

    @Test
    fun eachLevelButtonOpensTheGameWithItsLevelAndCloseOnlyDismisses() {
        val menu = startMenu()
        // The buttons map to level extras 0, 1 and 2 in the order easy, medium, hard.
        val levels = listOf(R.id.btn_level_easy to 0, R.id.btn_level_medium to 1, R.id.btn_level_hard to 2)
        for ((button, level) in levels) {
            menu.chooseLevel(button)
            val game = shadowOf(menu).nextStartedActivity
            assertEquals(GameActivity::class.java.name, game.component!!.className)
            assertEquals(level, game.getIntExtra("level", -1))
            // Choosing a level also dismisses the dialog.
            assertNull(menu.dialog("customLevelDialog"))
        }

        menu.chooseLevel(R.id.btn_close_dialog)
        assertNull(menu.dialog("customLevelDialog"))
        // Closing starts no activity at all.
        assertNull(shadowOf(menu).nextStartedActivity)
    }

    @Test
    fun exitFinishesTheApp() {
        val menu = startMenu()
        menu.findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(menu.isFinishing)
    }
}
