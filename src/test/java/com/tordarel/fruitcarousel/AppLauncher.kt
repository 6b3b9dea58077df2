package com.tordarel.fruitcarousel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.tordarel.fruitcarousel.pres.menu.MenuActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start, not a test: launches the app under Robolectric as Android does, from the manifest's
 * launcher entry, follows it from the splash to the menu and into a game, and saves a PNG of each
 * screen under target/. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        holdClock()
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle(1000)
        save(splash, "splash")
        idle(2800)
        val menu = start(shadowOf(splash).nextStartedActivity)
        idle(2500)
        save(menu, "menu")
        (menu as MenuActivity).chooseLevel(R.id.btn_level_medium)
        val game = start(shadowOf(menu).nextStartedActivity)
        idle(500)
        save(game, "game")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/$name.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
