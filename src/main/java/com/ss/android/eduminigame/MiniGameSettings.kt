/*
 * Reads and writes mini-game switches in the private preferences file sp_mini_game, fetched on
 * each call from AppConfigDelegate.context; a null context makes every accessor throw through !!.
 */
package com.ss.android.eduminigame

import android.content.Context

import com.dallaren.android.appcontext.AppConfigDelegate

object MiniGameSettings {

    /**
     * Stored as an int: an unset key reads as 1, so the platform is on by default, and any stored
     * value other than 1 turns it off. Setters use apply, which writes in the background.
     */
    fun getUseEduGamePlatform(): Boolean = AppConfigDelegate.context?.getSharedPreferences(
        "sp_mini_game",
        Context.MODE_PRIVATE
    )!!.getInt("sp_mini_game_use_edu_game_platform", 1) == 1

    fun setUseEduGamePlatform(value: Int) {
        AppConfigDelegate.context?.getSharedPreferences(
            "sp_mini_game",
            Context.MODE_PRIVATE
        )!!.edit().putInt("sp_mini_game_use_edu_game_platform", value).apply()
    }

    fun getUseOnline(): Boolean = AppConfigDelegate.context?.getSharedPreferences(
        "sp_mini_game",
        Context.MODE_PRIVATE
    )!!.getBoolean("sp_mini_game_use_online", true)

    fun setUseOnline(value: Boolean) {
        AppConfigDelegate.context?.getSharedPreferences(
            "sp_mini_game",
            Context.MODE_PRIVATE
        )!!.edit().putBoolean("sp_mini_game_use_online", value).apply()
    }

    fun getUseDebugPackage(): Boolean = AppConfigDelegate.context?.getSharedPreferences(
        "sp_mini_game",
        Context.MODE_PRIVATE
    )!!.getBoolean("sp_mini_game_use_debug_package", false)
}
