/*
 * Lazily creates one Handler on the main Looper, guarded by a volatile field and double-checked
 * locking. Any thread can post delayed Runnables to it or remove them. isActivityAlive reports
 * whether an Activity is neither finishing nor destroyed.
 */
package com.bytedance.minddance.android.common.thread

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi

object MainThreadHelper {
    @Volatile
    private var mainHandler: Handler? = null

    @RequiresApi(17)
    fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    // 双重检查懒加载主线程 Handler
    private fun getMainHandler(): Handler {
        // The second null check inside the lock stops two racing threads from creating two
        // Handlers.
        if (mainHandler == null) {
            synchronized(MainThreadHelper::class.java) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        return mainHandler!!
    }

    fun postDelayed2(delayMillis: Long, runnable: Runnable) {
        getMainHandler().postDelayed(runnable, delayMillis)
    }

    fun removeCallbacks2(runnable: Runnable) {
        getMainHandler().removeCallbacks(runnable)
    }
}
