/*
 * Switches the status bar between dark and light icons for an activity. setLightStatusBar picks
 * the path by device brand: on Xiaomi devices it sets a MIUI window extra flag through reflection,
 * and elsewhere it replaces the decor view's system UI visibility flags. Every method first asks
 * PatchProxy, passing the Boolean as byte 1 or 0, and returns early, with the proxied result where
 * there is one, when the call is supported.
 */
package com.dallaren.android.ef.uikit.statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StatusBarHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * @param dark background is whether light or not.
     */
    fun setLightStatusBar(activity: Activity, dark: Boolean) {
        if (PatchProxy.proxy(arrayOf(activity, (if (dark) 1 else 0).toByte()), this, changeQuickRedirect, false, 10909).isSupported) {
            return
        }
        when {
            "Xiaomi".equals(Build.BRAND, ignoreCase = true) -> {
                setMiuiStatusBarDark(activity, dark)
            }
            else -> {
                setSystemUiStatusBarDark(activity, dark)
            }
        }
    }

    fun setMiuiStatusBarDark(activity: Activity, dark: Boolean): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(activity, (if (dark) 1 else 0).toByte()), this, changeQuickRedirect, false, 10910)
        if (proxyResult.isSupported) {
            // The patched result is cast to Boolean, so it must hold one.
            return proxyResult.result as Boolean
        }
        var result = false //这里默认返回false，如果修改状态栏字体颜色成功，则返回true
        val window = activity.window
        if (window != null) {
            val clazz: Class<*> = window.javaClass
            try {
                // If this class or its field or method is missing, the exception is caught below
                // and the method returns false.
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.java, Int::class.java)
                if (dark) {//状态栏亮色且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)
                } else {//清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag)
                }
                result = true
            } catch (e: Exception) {
                // Every exception is printed and swallowed, leaving result false.
                e.printStackTrace()
            }
        }
        return result
    }

    private fun setSystemUiStatusBarDark(activity: Activity, dark: Boolean) {
        if (PatchProxy.proxy(arrayOf(activity, (if (dark) 1 else 0).toByte()), this, changeQuickRedirect, false, 10912).isSupported) {
            return
        }
        val decorView = activity.window.decorView
        decorView.apply {
            if (dark) {
                // Light status bar: dark icons over a light background
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                // Both branches keep LAYOUT_FULLSCREEN, so content stays drawn under the status
                // bar; only this branch adds LAYOUT_STABLE.
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }
}
