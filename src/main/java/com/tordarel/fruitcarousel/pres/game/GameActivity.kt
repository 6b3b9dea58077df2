/*
 * Runs a memory game round by round. newGame deals shuffled pairs sized by the level extra and
 * shows every face. After PREVIEW_MILLIS, startPlay hides the faces and starts a one-second
 * CountDownTimer over timeLeft. The adapter reports each counted tap through onClick and a
 * finished board through openAll, which keeps the fewest steps and shows the win dialog; an
 * expired countdown shows the defeat dialog instead. The lifecycle methods share playing and
 * timeLeft so that the countdown runs only while resumed, and stopPlay has to come before any new
 * deal.
 */
package com.tordarel.fruitcarousel.pres.game

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordarel.fruitcarousel.R
import com.tordarel.fruitcarousel.pres.game.controllers.CardAdapter
import com.tordarel.fruitcarousel.pres.game.controllers.EasyLevelSize
import com.tordarel.fruitcarousel.pres.game.controllers.HardLevelSize
import com.tordarel.fruitcarousel.pres.game.controllers.IClick
import com.tordarel.fruitcarousel.pres.game.controllers.MediumLevelSize
import com.tordarel.fruitcarousel.pres.game.dialogs.DefeatDialog
import com.tordarel.fruitcarousel.pres.game.dialogs.EasyLevel
import com.tordarel.fruitcarousel.pres.game.dialogs.HardLevel
import com.tordarel.fruitcarousel.pres.game.dialogs.MediumLevel
import com.tordarel.fruitcarousel.pres.game.dialogs.WinDialog
import com.tordarel.fruitcarousel.pres.menu.Easy
import com.tordarel.fruitcarousel.pres.menu.Hard
import com.tordarel.fruitcarousel.pres.menu.Medium
import com.tordarel.fruitcarousel.pres.utils.hideSystemUI
import com.tordarel.fruitcarousel.utils.SharedPreferences

/**
 * The game screen: a board of card pairs for the "level" extra, a step count and a countdown.
 * All cards show for a short look first; then they hide and the countdown runs while the screen
 * is shown.
 */
class GameActivity : AppCompatActivity(R.layout.activity_game), IClick, CardAdapter.Callback,
    WinDialog.Callbacks, DefeatDialog.Callbacks {

    companion object {
        const val PREVIEW_MILLIS = 2000L
        /**
         * Each card adds this much to the countdown, so 8 cards give 40000 ms, shown as 40.
         */
        const val MILLIS_PER_CARD = 5000L
    }

    private val level by lazy { intent.getIntExtra("level", Easy) }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ends the preview. The timer starts here only if the screen is resumed; otherwise onResume
     * starts it, because playing is already true.
     */
    private val startPlay = Runnable {
        adapter.hideAllCards()
        playing = true
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) startTimer()
    }
    private lateinit var adapter: CardAdapter
    private lateinit var board: RecyclerView
    private lateinit var steps: TextView
    private lateinit var time: TextView
    private var stepCount = 0
    private var timeLeft = 0L
    private var playing = false
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemUI()
        steps = findViewById(R.id.tv_game_steps)
        time = findViewById(R.id.tv_game_timer)
        board = findViewById(R.id.rv_playing_field)
        board.layoutManager = GridLayoutManager(this, 4)
        newGame()
    }

    private fun newGame() {
        val size = when (level) {
            Medium -> MediumLevelSize
            Hard -> HardLevelSize
            else -> EasyLevelSize
        }
        // Ids run from 0 until size / 2, each listed twice, so 8 cards give 0..3 twice each, in
        // random order.
        val cards = (0 until size / 2).flatMap { listOf(it, it) }.shuffled()
        adapter = CardAdapter(cards, -1, arrayListOf(), this, this)
        board.adapter = adapter
        stepCount = 0
        steps.text = "0"
        timeLeft = size * MILLIS_PER_CARD
        showTime()
        adapter.revealAllCards()
        // A replay relies on stopPlay having removed any earlier pending startPlay; otherwise both
        // would fire.
        handler.postDelayed(startPlay, PREVIEW_MILLIS)
    }

    private fun startTimer() {
        timer = object : CountDownTimer(timeLeft, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Kept so that a pause and resume continues from the last tick rather than from
                // the full time.
                timeLeft = millisUntilFinished
                showTime()
            }

            override fun onFinish() {
                timeLeft = 0
                showTime()
                // Cleared so that onResume does not restart a countdown that has already run out.
                playing = false
                DefeatDialog().show(supportFragmentManager, "defeatDialog")
            }
        }.start()
    }

    private fun showTime() {
        // Rounds up to whole seconds: 39001 ms shows 40, 1 ms shows 1, and only 0 shows 0.
        time.text = ((timeLeft + 999) / 1000).toString()
    }

    override fun onResume() {
        super.onResume()
        if (playing) startTimer()
    }

    override fun onPause() {
        // Only cancels the timer; playing stays true, so onResume builds a new timer from the
        // saved timeLeft.
        timer?.cancel()
        super.onPause()
    }

    override fun onDestroy() {
        // Removes a pending startPlay so that it never runs against a destroyed screen.
        stopPlay()
        super.onDestroy()
    }

    private fun stopPlay() {
        playing = false
        timer?.cancel()
        handler.removeCallbacks(startPlay)
    }

    override fun onClick(position: Int) {
        stepCount++
        steps.text = stepCount.toString()
    }

    override fun openAll() {
        // Stopping the timer here keeps a defeat dialog from following a win.
        stopPlay()
        val best = SharedPreferences.bestResultSteps
        // The stored default counts as no record at all; otherwise only a smaller count replaces
        // the stored one.
        if (best == SharedPreferences.DEFAULT_BEST_SCORE || stepCount < best) {
            SharedPreferences.bestResultSteps = stepCount
        }
        val winLevel = when (level) {
            Medium -> MediumLevel
            Hard -> HardLevel
            else -> EasyLevel
        }
        WinDialog().apply { arguments = Bundle().apply { putInt("WIN_GAME_LEVEL", winLevel) } }
            .show(supportFragmentManager, "winDialog")
    }

    override fun openMenu() = finish()

    override fun playAgain() {
        stopPlay()
        newGame()
    }
}
