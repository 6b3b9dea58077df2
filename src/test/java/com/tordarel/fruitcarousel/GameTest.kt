/*
 * Drives the game screen through the menu's level dialog, the way a player reaches it. The helpers
 * read card state from the RecyclerView: a card counts as open when its face image is visible.
 * Pairs are found by grouping positions that share a face drawable resource, and each tap lets the
 * looper settle. The tests cover dealing, timing, scoring, replay and defeat, moving the clock
 * only with idle, because setUp holds animation frames.
 */
package com.tordarel.fruitcarousel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordarel.fruitcarousel.pres.game.GameActivity
import com.tordarel.fruitcarousel.utils.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class GameTest {
    @Before
    fun setUp() = holdClock()

    /** Opens the game as the menu does, through the level dialog. */
    private fun open(levelButton: Int = R.id.btn_level_easy): ActivityController<GameActivity> {
        val menu = startMenu()
        menu.chooseLevel(levelButton)
        // The started intent carries the level extra that the dialog chose; the trailing idle lets
        // the first layout and frame run.
        return Robolectric.buildActivity(GameActivity::class.java, shadowOf(menu).nextStartedActivity).setup().also { idle() }
    }

    private fun GameActivity.card(position: Int) =
        findViewById<RecyclerView>(R.id.rv_playing_field).findViewHolderForAdapterPosition(position)!!.itemView

    private fun GameActivity.face(position: Int) = card(position).findViewById<ImageView>(R.id.iv_open_card_open)

    /**
     * Identifies each card by the resource id of its face drawable, so two positions with the same
     * id form a pair.
     */
    private fun GameActivity.faces() = (0 until findViewById<RecyclerView>(R.id.rv_playing_field).adapter!!.itemCount)
        .map { shadowOf(face(it).drawable).createdFromResId }

    private fun GameActivity.pairs() = faces().let { faces -> faces.indices.groupBy { faces[it] }.values.toList() }

    private fun GameActivity.isOpen(position: Int) = face(position).visibility == View.VISIBLE

    /**
     * Each click is followed by one idle, so delayed closes and dialogs can fall due between taps.
     */
    private fun GameActivity.tap(vararg positions: Int) = positions.forEach { card(it).performClick(); idle() }

    private fun GameActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Two taps per pair always match, so a win takes exactly twice as many steps as there are
     * pairs.
     */
    private fun GameActivity.winAll() = pairs().forEach { tap(it[0], it[1]) }

    @Test
    fun eachLevelDealsPairsWithMoreTimeAndItsWinPaysPointsAndKeepsFewestSteps() {
        // Starting from 1 shows that each win adds its points to the stored total instead of
        // setting it.
        SharedPreferences.gamePoints = 1
        var total = 1
        // Each entry holds the button, the card count and the points paid: easy is 8 and 5, medium
        // 16 and 10, hard 24 and 15.
        val levels = listOf(Triple(R.id.btn_level_easy, 8, 5), Triple(R.id.btn_level_medium, 16, 10), Triple(R.id.btn_level_hard, 24, 15))
        for ((button, size, points) in levels) {
            val game = open(button).get()
            val faces = game.faces()
            assertEquals(size, faces.size)
            assertTrue(faces.groupBy { it }.values.all { it.size == 2 })
            assertEquals(size / 2, faces.toSet().size)
            // The timer starts at size times MILLIS_PER_CARD, so easy shows 8 × 5000 / 1000 = 40.
            assertEquals((size * GameActivity.MILLIS_PER_CARD / 1000).toString(), game.text(R.id.tv_game_timer))

            idle(GameActivity.PREVIEW_MILLIS)
            game.winAll()
            total += points
            val win = game.dialog("winDialog")!!.requireView()
            assertEquals(points.toString(), win.findViewById<TextView>(R.id.tv_win_dialog_game_points).text.toString())
            assertEquals(total, SharedPreferences.gamePoints)
            // Idling past the whole countdown after a win checks that openAll stopped the timer.
            idle(size * GameActivity.MILLIS_PER_CARD)
            assertNull(game.dialog("defeatDialog"))
        }
        // The easy game was won in 8 steps and the later wins took 16 and 24, so the first record
        // stands.
        assertEquals(8, SharedPreferences.bestResultSteps)
    }

    @Test
    fun cardsShowFirstThenTapsCountStepsMatchesStayOpenAndMismatchesCloseAfter1000ms() {
        val game = open().get()
        assertTrue((0 until 8).all { game.isOpen(it) })
        idle(GameActivity.PREVIEW_MILLIS)
        assertTrue((0 until 8).none { game.isOpen(it) })
        val (a, a2) = game.pairs()[0]
        val (b, b2) = game.pairs()[1]

        game.tap(a, b)
        assertEquals("2", game.text(R.id.tv_game_steps))
        // A mismatched pair is still open 900 ms after the second tap and closed by about 1100 ms.
        idle(900)
        assertTrue(game.isOpen(a) && game.isOpen(b))
        idle(200)
        assertFalse(game.isOpen(a) || game.isOpen(b))

        // A second tap on the selected card is ignored.
        game.tap(a, a, a2)
        // Taps on a, a and a2 count only two steps, so the count goes from 2 to 4.
        assertEquals("4", game.text(R.id.tv_game_steps))
        // A tap after a full pair starts a new pair; a tap on a matched card is ignored.
        game.tap(b, a, b2)
        idle(1100)
        assertTrue(listOf(a, a2, b, b2).all { game.isOpen(it) })
        assertEquals("6", game.text(R.id.tv_game_steps))

        // A card tapped before a mismatched pair closes stays open when it closes.
        val (c, c2) = game.pairs()[2]
        val (d) = game.pairs()[3]
        game.tap(c, d)
        // c2 is tapped 500 ms into the mismatch delay, so the later close of c and d must leave it
        // open.
        idle(500)
        game.tap(c2)
        idle(600)
        assertTrue(game.isOpen(c2))
        assertFalse(game.isOpen(c) || game.isOpen(d))
    }

    @Test
    fun winDialogReplaysANewGameOrGoesBackToTheMenu() {
        val controller = open()
        idle(GameActivity.PREVIEW_MILLIS)
        controller.get().winAll()
        // Recreating the screen, as a rotation does, keeps the dialog but pays its points once.
        val state = Bundle()
        // Saving state and destroying the screen mimics a rotation; setup with the state restores
        // the win dialog fragment.
        controller.pause().stop().saveInstanceState(state).destroy()
        val game = Robolectric.buildActivity(GameActivity::class.java, controller.intent).setup(state).get()
        idle()
        // 5 is the easy win's points paid once; a second payment on recreation would give 10.
        assertEquals(5, SharedPreferences.gamePoints)
        game.tapInDialog("winDialog", R.id.btn_win_dialog_btn_replay)
        assertNull(game.dialog("winDialog"))
        // Replay deals a fresh board: the steps reset and the preview shows every face again.
        assertEquals("0", game.text(R.id.tv_game_steps))
        assertTrue((0 until 8).all { game.isOpen(it) })
        idle(GameActivity.PREVIEW_MILLIS)
        assertTrue((0 until 8).none { game.isOpen(it) })

        game.winAll()
        game.tapInDialog("winDialog", R.id.btn_win_dialog_go_to_menu)
        assertTrue(game.isFinishing)
    }

    @Test
    fun timeRunningOutWhileShownIsADefeatWhoseDialogReplaysOrGoesToTheMenu() {
        val controller = open()
        val game = controller.get()
        // After the preview plus 30 s, 10 s of the 40 s remain when the screen pauses.
        idle(GameActivity.PREVIEW_MILLIS + 30_000)
        controller.pause()
        // A minute spent paused must not use up time, so no defeat dialog appears.
        idle(60_000)
        assertNull(game.dialog("defeatDialog"))
        controller.resume()
        // The remaining 10 s run out within these 11 s after resuming.
        idle(11_000)
        assertEquals("0", game.text(R.id.tv_game_timer))
        // The defeat dialog cannot be cancelled, so only its buttons lead on.
        assertFalse(game.dialog("defeatDialog")!!.isCancelable)

        game.tap(0)
        game.tapInDialog("defeatDialog", R.id.btn_defeat_dialog_btn_replay)
        assertNull(game.dialog("defeatDialog"))
        assertEquals("0", game.text(R.id.tv_game_steps))
        // The replay restores the full easy countdown of 40 s.
        assertEquals("40", game.text(R.id.tv_game_timer))
        idle(GameActivity.PREVIEW_MILLIS + 40_000)
        game.tapInDialog("defeatDialog", R.id.btn_defeat_dialog_go_to_menu)
        assertTrue(game.isFinishing)
    }
}
