package com.bytedance.lego.init.monitor

import android.util.Log
import org.json.JSONObject

/**
 * Collects scheduler failures: each report is logged and kept, newest last.
 */
object ExceptionMonitor {
    private const val TAG = "InitScheduler"
    private val reports = ArrayList<String>()

    @JvmStatic
    fun report(category: Category, name: String, extra: JSONObject?) {
        val line = "$category $name ${extra ?: ""}"
        synchronized(reports) { reports.add(line) }
        Log.e(TAG, line)
    }

    /**
     * A failure that must not happen: logged, then thrown on, so a serial run stops on it.
     */
    @JvmStatic
    fun ensureNotReachHere(e: Throwable, message: String) {
        Log.e(TAG, message, e)
        throw RuntimeException(message, e)
    }

    @JvmStatic
    fun getReports(): List<String> = synchronized(reports) { ArrayList(reports) }
}
