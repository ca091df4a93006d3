/*
 * Keeps process-wide start-up timings. markAppStart stores an uptime mark, and recordTask keeps
 * each task's cost by id, a later record for an id replacing the earlier one.
 */
package com.bytedance.lego.init.monitor

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Start-up timings: the app start mark and, per task, how long it ran.
 */
object InitMonitor {
    @JvmStatic
    var appStartTime: Long = 0L
        private set

    private val taskCosts = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun markAppStart() {
        appStartTime = SystemClock.uptimeMillis()
    }

    @JvmStatic
    fun recordTask(taskId: String, costMillis: Long) {
        taskCosts[taskId] = costMillis
        Log.d("InitMonitor", "$taskId took ${costMillis}ms")
    }

    /**
     * Returns a copy, so callers cannot change the stored costs and do not see later records.
     */
    @JvmStatic
    fun getTaskCosts(): Map<String, Long> = HashMap(taskCosts)
}
