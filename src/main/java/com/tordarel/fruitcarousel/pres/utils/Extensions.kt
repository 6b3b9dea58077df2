package com.tordarel.fruitcarousel.pres.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import com.tordarel.fruitcarousel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.animateClickWithEndAction(duration: Long = 100, endAction: () -> Unit) {
    animate()
        .scaleX(0.9f)
        .scaleY(0.9f)
        .setDuration(duration)
        .withEndAction {
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(duration)

            // This waits for the scale-back animation, which runs for the same duration, and then
            // fires the action. GlobalScope is not tied to any lifecycle, so the action is skipped
            // once the view has left its window, as when its activity is destroyed.
            GlobalScope.launch(Dispatchers.Main) {
                delay(duration)
                if (isAttachedToWindow) endAction()
            }
        }
}

fun Activity.hideSystemUI() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    // Below API 30, insetsController is unavailable, so the deprecated visibility flags are used
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.let { controller ->
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.navigationBarColor = getColor(R.color.black)
            controller.hide(WindowInsets.Type.systemBars())
        }
    } else {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}
