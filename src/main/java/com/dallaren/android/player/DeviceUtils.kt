/*
 * Answers device questions through the context stored by ExPlayerManager, so both helpers need
 * ExPlayerManager.init to have run first. isAppForeground checks the screen and this app's process
 * importance, and dpToPx scales by display density.
 */
package com.dallaren.android.player

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager

object DeviceUtils {
    fun isAppForeground(): Boolean {
        val context = ExPlayerManager.getAppContext() ?: return false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.packageName
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isScreenOn) return false //如果不亮屏要返回false
        return appProcesses.any {
            it.processName == packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    fun dpToPx(dp: Float): Int {
        // Without a context the result is 0; otherwise 0.5 is added before truncation, so 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        val displayMetrics = ExPlayerManager.getAppContext()?.resources?.displayMetrics ?: return 0
        return (dp * displayMetrics.density + 0.5f).toInt()
    }
}
