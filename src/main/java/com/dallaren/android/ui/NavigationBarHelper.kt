package com.dallaren.android.ui

import android.content.Context
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration

/** Whether the device shows a navigation bar, and how tall it is. */
object NavigationBarHelper {

    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val res = context.resources
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            return res.getBoolean(id)
        }
        // No system setting: a device without hardware back and menu keys has an on-screen bar.
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        return !hasMenuKey && !hasBackKey
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
