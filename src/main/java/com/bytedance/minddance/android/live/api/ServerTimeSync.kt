/*
 * Estimates the offset between server time and the device's time since boot. init registers
 * DateSyncListener with Rpc. After each call, the listener passes the response Date header to
 * syncTimeDiff, which parses it and stores server millis minus SystemClock.elapsedRealtime() in
 * timeDiff. Once timeDiff is positive, syncTimeDiff returns early and the listener unregisters
 * itself, so the offset comes from a single response.
 */
package com.bytedance.minddance.android.live.api

import android.os.SystemClock

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.a.RpcInterceptor
import com.bytedance.rpc.RequestOptions
import com.bytedance.rpc.Rpc

import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ServerTimeSync {

    /**
     * Server epoch millis minus elapsedRealtime. For example, a parsed time of 1,000,000,000 ms
     * with 40,000 ms since boot gives 999,960,000. Zero means the offset is not yet known.
     */
    private var timeDiff = 0L

    private val dateListener = DateSyncListener()

    fun init() {
        Rpc.addInterceptor(dateListener)
    }

    /**
     * Reads the server "Date" header to compute the clock offset and unregisters once it is known.
     */
    class DateSyncListener : RpcInterceptor {

        override fun beforeCall(
            serviceClass: Class<*>?,
            method: Method?,
            args: Array<out Any>?,
            request: RequestOptions?,
            tag: String?
        ): Boolean {
            // Returning true lets the call proceed; nothing is done before the call.
            return true
        }

        override fun afterCall(
            serviceClass: Class<*>?,
            method: Method?,
            result: Any?,
            threadLocal: ThreadLocal<*>?,
            headers: MutableMap<String, String>,
            tag: String?
        ): Boolean {
            val dateString = headers["Date"]
            if (dateString != null) {
                syncTimeDiff(dateString)
            }
            // A missing or unparsable header leaves timeDiff at zero, so the listener stays
            // registered and tries again on the next response.
            if (timeDiff > 0L) {
                Rpc.removeInterceptor(dateListener)
            }
            return true
        }

        override fun onCallFailed(serviceClass: Class<*>?, method: Method?, exception: RpcException?, tag: String?) {

        }
    }

    fun syncTimeDiff(serverDate: String) {
        if (timeDiff > 0L) {
            return
        }
        val time = parseServerDate(serverDate)
        if (time < 0L) {
            return
        }

        timeDiff = time - SystemClock.elapsedRealtime()
    }

    private fun parseServerDate(serverDate: String): Long {
        // HTTP date pattern with GMT written literally. Locale.US keeps day and month names in
        // English, and the UTC zone makes the parsed value independent of the device's time zone.
        val format = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            // Returns -1 for a null parse result or any exception, and syncTimeDiff treats -1 as
            // no result.
            format.parse(serverDate)?.time ?: -1L
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
    }
}
