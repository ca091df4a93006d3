/*
 * Implements the registry's monitor with fixed flag answers and logs each reported wait timeout,
 * execute timeout, block or rejection as a warning under the ThreadPool-Monitor tag, including the
 * JSON payload.
 */
package com.dallaren.android.threadpool

import android.util.Log
import com.ss.android.ugc.aweme.thread.ThreadPoolMonitor
import org.json.JSONObject

class ThreadPoolMonitorImpl : ThreadPoolMonitor {
    /**
     * Only this flag returns true, while the other three return false.
     */
    override fun aTi(): Boolean {
        return true
    }

    override fun aTh(): Boolean {
        return false
    }

    override fun aTj(): Boolean {
        return false
    }

    override fun aTk(): Boolean {
        return false
    }

    override fun monitorTaskWaitTimeOut(jsonObject: JSONObject) {
        Log.w("ThreadPool-Monitor", "monitorTaskWaitTimeOut: $jsonObject")
    }

    override fun monitorTaskExecuteTimeOut(jsonObject: JSONObject) {
        Log.w("ThreadPool-Monitor", "monitorTaskExecuteTimeOut: $jsonObject")
    }

    override fun monitorTaskBlocked(jsonObject: JSONObject) {
        Log.w("ThreadPool-Monitor", "monitorTaskBlocked: $jsonObject")
    }

    override fun monitorTaskRejected(jsonObject: JSONObject) {
        Log.w("ThreadPool-Monitor", "monitorTaskRejected: $jsonObject")
    }

    companion object
}
