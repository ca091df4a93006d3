/*
 * Keeps an estimate of server time by pairing the last server timestamp with the elapsed-realtime
 * reading taken at that moment. updateServerTime records a new pair, getServerClockMillis adds the
 * time elapsed since then, and isServerTimeStale reports whether a sync is missing or old. Before
 * any sync, the pair starts from device wall time when the object is initialised.
 */
package com.dallaren.android.timing

import android.content.pm.ApplicationInfo
import android.os.SystemClock
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator

// Server time is extrapolated from the last received value using the elapsed realtime since then.
object ServerClock {
    private var timeStamp: Long = System.currentTimeMillis()
    private var elapsedAtSync: Long = SystemClock.elapsedRealtime()
    private var useServerClock: Boolean = true
    private var serverTimeSynced: Boolean = false

    @JvmStatic
    fun updateServerTime(serverTime: Long?) {
        // Null or non-positive values are ignored and the previous pair is kept; the debug log
        // still runs.
        if (serverTime != null && serverTime > 0L) {
            timeStamp = serverTime
            elapsedAtSync = SystemClock.elapsedRealtime()
            serverTimeSynced = true
        }
        val isDebug =
            (AppConfigDelegate.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebug) {
            LogDelegator.d(
                "ServerClockUtil",
                "updateServerClockMills timeStamp = $timeStamp   runningTime = $elapsedAtSync"
            )
        }
    }

    @JvmStatic
    fun getServerClockMillis(): Long {
        val isDebug =
            (AppConfigDelegate.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (isDebug) {
            LogDelegator.d(
                "ServerClockUtil",
                "getServerClockMills timeStamp = $timeStamp   runningTime = $elapsedAtSync" +
                        " SystemClock.elapsedRealtime() = ${SystemClock.elapsedRealtime()}" +
                        "  SystemTime = ${System.currentTimeMillis()}"
            )
        }
        return if (useServerClock) {
            // Elapsed realtime is unaffected by changes to the device clock. Example: timeStamp
            // 1,000,000 recorded at elapsed 5,000 and read at elapsed 8,000 gives 1,003,000.
            val serverClock = timeStamp + SystemClock.elapsedRealtime() - elapsedAtSync
            serverClock
        } else {
            System.currentTimeMillis()
        }

    }

    // True when no server time has been received or the last one is more than three minutes old.
    @JvmStatic
    fun isServerTimeStale(): Boolean {
        // The limit is 180,000 ms.
        return !(serverTimeSynced && SystemClock.elapsedRealtime() - elapsedAtSync <= 3 * 60 * 1000L)
    }
}
