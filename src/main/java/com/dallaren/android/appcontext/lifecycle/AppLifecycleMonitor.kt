/*
 * Keeps activity state from lifecycle callbacks once the Application registers it. A stack built
 * by create and destroy events supplies currentActivity. A set of started activities decides
 * foreground and background changes, which are sent to foregroundListeners. Every stop also
 * flushes ALog.
 */
package com.dallaren.android.appcontext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dallaren.android.log.LogDelegator
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.AppLog
import java.util.ArrayList
import java.util.HashSet
import java.util.Stack

object AppLifecycleMonitor : Application.ActivityLifecycleCallbacks {
    /**
     * Turns true on the first start while false, and turns false only when every started activity
     * has stopped.
     */
    private var isForeground: Boolean = false

    /**
     * Ordered by creation, not by resume. For example, if A then B are created and B is destroyed,
     * currentActivity is A, whichever is on screen.
     */
    private var activityStack = Stack<Activity>()

    /**
     * Holds hash codes, so starting the same activity twice adds one entry, and the count is of
     * distinct started activities.
     */
    private val activeActivityHashes = HashSet<Int>()

    private val foregroundListeners = ArrayList<DanceTrackReporter>()

    val currentActivity: Activity?
        get() = if (activityStack.isEmpty()) null else activityStack.peek()

    override fun onActivityPaused(activity: Activity) {
        com.ss.android.common.b.PageSessionTracker.onPause(activity)
    }

    override fun onActivityResumed(activity: Activity?) {
        LogDelegator.d("AppLifecycleMonitorS", "onActivityResumed:${activity}")
        com.ss.android.common.b.PageSessionTracker.onResume(activity)
        AppLog.activeUser(activity)
    }

    override fun onActivityStarted(activity: Activity?) {
        activity?.let { activeActivityHashes.add(it.hashCode()) }
        LogDelegator.i("AppLifecycleMonitorS", "activeActivityCount is ${activeActivityHashes.size} in onActivityStarted:$activity")
        if (!isForeground) {
            isForeground = true
            // Copying to an array lets a listener change foregroundListeners during the callback
            // without breaking this loop.
            val listeners = foregroundListeners.toTypedArray()
            for (listener in listeners) {
                listener.onForeground()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivityStopped(activity: Activity?) {
        activity?.let { activeActivityHashes.remove(it.hashCode()) }
        LogDelegator.i("AppLifecycleMonitorS", "activeActivityCount is ${activeActivityHashes.size} in onActivityStopped:$activity")
        // For example, A starts (size 1), B starts (2), A stops (1) and nothing is sent; when B
        // stops (0), onBackground fires.
        if (activeActivityHashes.isEmpty()) {
            isForeground = false
            val listeners = foregroundListeners.toTypedArray()
            for (listener in listeners) {
                listener.onBackground()
            }
            // ALog is flushed on every stop, whether or not the app went to the background.
            ALog.flush()
            ALog.aVx()
        } else {
            ALog.flush()
            ALog.aVx()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.push(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
