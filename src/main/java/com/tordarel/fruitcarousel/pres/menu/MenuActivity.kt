/*
 * Shows the main menu: it slides in the button column and a score panel and fills the panel with
 * the stored game points and best step count from SharedPreferences. Start opens LevelDialog,
 * which calls back through the Callbacks methods here to launch GameActivity with an Int "level"
 * extra. Settings opens SettingsActivity and Exit closes the task's activities. The score texts
 * are filled again on every resume.
 */
package com.tordarel.fruitcarousel.pres.menu

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tordarel.fruitcarousel.R
import com.tordarel.fruitcarousel.pres.game.GameActivity
import com.tordarel.fruitcarousel.pres.menu.dialog.LevelDialog
import com.tordarel.fruitcarousel.pres.settings.SettingsActivity
import com.tordarel.fruitcarousel.utils.SharedPreferences

/**
 * Level codes sent as the "level" extra: Easy 0, Medium 1, Hard 2.
 */
const val Easy = 0
const val Medium = 1
const val Hard = 2

/**
 * The Callbacks interface is required because LevelDialog casts its host activity to it.
 */
class MenuActivity : AppCompatActivity(R.layout.activity_menu), LevelDialog.Callbacks {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ll: LinearLayout = findViewById(R.id.ll_menu_all_button)
        val menuStartGame: Button = findViewById(R.id.btn_start_game)
        val menuSettings: Button = findViewById(R.id.btn_settings)
        val menuExit: Button = findViewById(R.id.btn_exit)
        val gamePoints: TextView = findViewById(R.id.tv_menu_game_points)
        val bestResultSteps: TextView = findViewById(R.id.tv_menu_best_result_steps)
        val head = findViewById<FrameLayout>(R.id.fl_head)

        // The button column starts sliding at once; the score panel stays hidden for 400 ms, then
        // becomes visible as its two texts slide in.
        startAnimationMenu(ll)
        // The no-argument Handler posts to the looper of the calling thread, here the main thread,
        // so touching views in the delayed block is allowed.
        Handler().postDelayed({
            head.visibility = View.VISIBLE
            startAnim(gamePoints, bestResultSteps)
        }, 400)
        menuStartGame.setOnClickListener {
            openDialog()
        }
        menuSettings.setOnClickListener {
            openSetting()
        }
        menuExit.setOnClickListener {
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity.
            finishAffinity()
        }
        // The texts are filled before the delayed slide-in, so they already show values when they
        // appear.
        showResults(gamePoints, bestResultSteps)
    }

    /**
     * This re-reads the stored values whenever the menu returns to the front, so values changed
     * while another screen was on top show up.
     */
    override fun onResume() {
        super.onResume()
        val gamePoints: TextView = findViewById(R.id.tv_menu_game_points)
        val bestResultSteps: TextView = findViewById(R.id.tv_menu_best_result_steps)
        gamePoints.text = SharedPreferences.gamePoints.toString()
        bestResultSteps.text = SharedPreferences.bestResultSteps.toString()
    }

    private fun showResults(gamePoints: TextView, bestResultSteps: TextView) {
        gamePoints.text = SharedPreferences.gamePoints.toString()
        bestResultSteps.text = SharedPreferences.bestResultSteps.toString()
    }

    private fun startAnim(
        gamePoints: TextView,
        bestResultSteps: TextView
    ) {
        val animationTime = 2000L
        // For a 1080 px wide screen, gamePoints starts at translationX 1080, just off the right
        // edge. bestResultSteps starts at -1080, just off the left edge. Both reach 0 after 2000
        // ms.
        val point = resources.displayMetrics.widthPixels.toFloat()
        val ob = ObjectAnimator.ofFloat(gamePoints, "translationX", point, 0f)
        ob.duration = animationTime
        ob.start()
        val ob1 = ObjectAnimator.ofFloat(bestResultSteps, "translationX", -point, 0f)
        ob1.duration = animationTime
        ob1.start()
    }

    private fun startAnimationMenu(ll: LinearLayout) {
        val animationTime = 2000L
        val point: Float = resources.displayMetrics.widthPixels.toFloat()
        // Same start offset as the score texts, so the button column enters from the right edge
        // over 2 seconds.
        val animB = ObjectAnimator.ofFloat(ll, "translationX", point, 0f)
        animB.duration = animationTime
        animB.start()
    }

    /**
     * The tag "customLevelDialog" names this dialog fragment in the fragment manager.
     */
    private fun openLevelDialog() = LevelDialog().show(supportFragmentManager, "customLevelDialog")

    private fun openDialog() = openLevelDialog()

    private fun openSetting() = startActivity(Intent(this, SettingsActivity::class.java))

    /**
     * Each level opens the game with its Int level code: Easy, Medium or Hard.
     */
    override fun openLevelEasy() = openGame(Easy)

    override fun openLevelMedium() = openGame(Medium)

    override fun openLevelHard() = openGame(Hard)

    private fun openGame(level: Int) {
        val intent = Intent(this, GameActivity::class.java)
        // GameActivity receives the level code under the key "level".
        intent.putExtra("level", level)
        startActivity(intent)
    }
}
