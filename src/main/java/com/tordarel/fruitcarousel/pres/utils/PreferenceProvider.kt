/*
 * Persists game and app settings as key-value pairs in one private SharedPreferences file named
 * after the package, reached through the App singleton on every access. Getters read their key
 * each time with a fixed default, so nothing is cached here. Setters open an editor, put one value
 * and call apply(), which updates memory at once and writes to disk in the background. The utils
 * SharedPreferences object opens the same file, so keys in both must stay distinct.
 */
package com.tordarel.fruitcarousel.pres.utils

import android.content.Context
import android.content.SharedPreferences
import com.tordarel.fruitcarousel.App

object PreferenceProvider {
    private const val CLICK_FACTOR_TAG = "CLICK_FACTOR_TAG"
    private const val SCORE_TAG = "SCORE_TAG"
    private const val GADID_TAG = "GADID_TAG"
    private const val POLISAW_TAG = "POLISAW_TAG"
    private const val MUSIC_TAG = "MUSIC_TAG"
    private const val SOUND_TAG = "SOUND_TAG"

    private fun getInstance() =
        App.getInstance().getSharedPreferences(
            "${App.getInstance().packageName}.SharedPreferences",
            Context.MODE_PRIVATE
        )

    // Returns null when there was nothing to apply.
    private fun editor(put: SharedPreferences.Editor?.() -> SharedPreferences.Editor?) =
        put(getInstance()?.edit())?.apply()


    /**
     * The Elvis fallback gives defaultValue only when the preferences object itself is null; a
     * stored value is returned as is.
     */
    private fun getInt(key: String, defaultValue: Int) =
        getInstance()?.getInt(key, defaultValue) ?: defaultValue

    private fun putInt(key: String, value: Int) {
        editor { this?.putInt(key, value) }
    }

    private fun getString(key: String, defaultValue: String) =
        getInstance()?.getString(key, defaultValue) ?: defaultValue

    private fun putString(key: String, value: String) {
        editor { this?.putString(key, value) }
    }

    var firstUrl: String
        get() = getString("fu", "")
        set(value) = putString("fu", value)

    var rawUrl: String
        get() = getString("rawUrl", "")
        set(value) = putString("rawUrl", value)

    var referrerData: String
        get() = getString("referrerData", "")
        set(value) = putString("referrerData", value)

    /**
     * Reads 100 until a value has been written.
     */
    var percent: Int
        get() = getInt("percent", 100)
        set(value) = putInt("percent", value)

    /**
     * These accessors use !! rather than an Elvis fallback, so a null preferences object or editor
     * throws NullPointerException instead of yielding the default.
     */
    var clickFactor: Int
        get() = getInstance()?.getInt(CLICK_FACTOR_TAG, 1)!!
        set(value) = editor { this?.putInt(CLICK_FACTOR_TAG, value) }!!

    var score: Int
        get() = getInstance()?.getInt(SCORE_TAG, 0)!!
        set(value) = editor { this?.putInt(SCORE_TAG, value) }!!

    /**
     * With no stored id the getter returns the literal "empty", not an empty string.
     */
    var gadid: String
        get() = getInstance()?.getString(GADID_TAG, "empty")!!
        set(value) = editor { this?.putString(GADID_TAG, value) }!!

    var isSawPolicy: Boolean
        get() = getInstance()?.getBoolean(POLISAW_TAG, false)!!
        set(value) = editor { this?.putBoolean(POLISAW_TAG, value) }!!

    var isMusicOn: Boolean
        get() = getInstance()?.getBoolean(MUSIC_TAG, false)!!
        set(value) = editor { this?.putBoolean(MUSIC_TAG, value) }!!

    var isSoundOn: Boolean
        get() = getInstance()?.getBoolean(SOUND_TAG, false)!!
        set(value) = editor { this?.putBoolean(SOUND_TAG, value) }!!
}
