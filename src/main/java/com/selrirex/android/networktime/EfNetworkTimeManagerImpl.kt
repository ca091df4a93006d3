/*
 * Estimates server time by storing the gap between a server timestamp and
 * SystemClock.elapsedRealtime. Once that gap is positive, getServerTimeNow adds it to elapsed
 * time. Until then, each call starts an asynchronous ping on the io scheduler and returns the
 * device wall clock. The ping's response consumer writes timeDiff on that background thread, while
 * callers read it from their own threads.
 */
package com.selrirex.android.networktime

import android.annotation.SuppressLint
import android.os.SystemClock

import com.bytedance.ef.ef_api_urls_v1_ping.proto.Pb_EfApiUrlsV1Ping
import com.selrirex.android.networktime.api.INetworkTimeManager
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.log.LogDelegator

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object EfNetworkTimeManagerImpl : INetworkTimeManager {

    private var TAG: String = "NetworkTimeUtil"
    private var timeDiff: Long = 0

    private object PingErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            LogDelegator.e(TAG, throwable, "getServerTime error")
        }
    }

    private object PingResponseConsumer : Consumer<Any?> {
        override fun accept(value: Any?) {
            syncTime(value as Pb_EfApiUrlsV1Ping.UrlsV1PingResponse?)
        }

        private fun syncTime(response: Pb_EfApiUrlsV1Ping.UrlsV1PingResponse?) {
            if (response != null && response.ts > 0) {
                // Example: ts 900000 with elapsedRealtime 300000 stores 600000, so at
                // elapsedRealtime 310000 getServerTimeNow returns 910000.
                timeDiff = response.ts - SystemClock.elapsedRealtime()
            }
        }
    }

    @SuppressLint("CheckResult")
    internal fun getServerTime() {
        try {
            EfApi.ping(Pb_EfApiUrlsV1Ping.UrlsV1PingRequest())
                .subscribeOn(Schedulers.io())
                .subscribe(PingResponseConsumer, PingErrorConsumer)
        } catch (e: Exception) {
            LogDelegator.e(TAG, e, "getServerTime error")
        }
    }

    @JvmStatic
    fun getInst(): EfNetworkTimeManagerImpl = this

    override fun getServerTimeNow(): Long {
        val now: Long

        // A zero or negative timeDiff counts as not yet synced, so every such call sends another
        // ping.
        if (timeDiff > 0) {
            now = SystemClock.elapsedRealtime() + timeDiff
        } else {
            getServerTime()
            now = System.currentTimeMillis()
        }

        return now
    }
}
