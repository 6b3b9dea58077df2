/*
 * Keeps the game's points and best result steps in the same private preferences file that
 * PreferenceProvider uses, under separate keys. Getters read an int with a default each time;
 * setters write one int through apply().
 */
package com.tordarel.fruitcarousel.utils

import android.content.Context
import com.tordarel.fruitcarousel.App

object SharedPreferences {
    private const val GAME_POINTS = "GAME_POINTS"
    private const val BEST_RESULT_STEPS = "BEST_RESULT_STEPS"

    /**
     * The best result steps while no game has been won.
     */
    const val DEFAULT_BEST_SCORE = 0

    private fun getInstance() =
        App.getInstance().getSharedPreferences(
            "${App.getInstance().packageName}.SharedPreferences",
            Context.MODE_PRIVATE
        )

    // Returns null when there was nothing to apply.
    private fun editor(put: android.content.SharedPreferences.Editor?.() -> android.content.SharedPreferences.Editor?) =
        put(getInstance()?.edit())?.apply()

    var gamePoints: Int
        get() = getInstance()?.getInt(GAME_POINTS, 0)!!
        set(value) = editor { this?.putInt(GAME_POINTS, value) }!!


    /**
     * A stored 0 reads the same as no stored value, since DEFAULT_BEST_SCORE is also 0.
     */
    var bestResultSteps: Int
        get() = getInstance()?.getInt(BEST_RESULT_STEPS, DEFAULT_BEST_SCORE)!!
        set(value) = editor { this?.putInt(BEST_RESULT_STEPS, value) }!!


}
