/*
 * Shows a splash image sliding across the screen in a loop and, after a fixed delay, opens the
 * menu and closes itself. onCreate starts the animator and posts the switch on the shared Handler,
 * and onDestroy removes every pending Handler message and cancels the animator, so neither
 * outlives the activity.
 */
package com.tordarel.fruitcarousel.pres.splash

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.tordarel.fruitcarousel.R
import com.tordarel.fruitcarousel.pres.menu.MenuActivity

class SplashActivity : AppCompatActivity(R.layout.activity_splash) {

    private val handler = Handler()
    private var animationX: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startAnimation()
        // The delay outlasts one 2000 ms pass of the animation, so the menu opens partway through
        // the second pass. Leaving the activity before 3800 ms cancels it in onDestroy.
        handler.postDelayed(::startNext, 3800)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        animationX?.cancel()
        super.onDestroy()
    }

    private fun startAnimation() {
        findViewById<ImageView>(R.id.iv_animation_splash).run {
            // The image starts 250 px left of its layout position and ends one screen width right,
            // so each pass leaves the right edge.
            animationX = ObjectAnimator.ofFloat(
                this,
                "translationX", -250f, resources.displayMetrics.widthPixels.toFloat()
            ).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                start()
            }
        }
    }

    private fun startNext() {
        startActivity(Intent(this, MenuActivity::class.java))
        // Finishing keeps the splash off the back stack.
        finish()
    }
}
