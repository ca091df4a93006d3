/*
 * Forwards status events to ApmAgent and asks it to upload recent log files. uploadRecentAlog
 * throttles uploads using a timestamp kept in ALogUploadTimeStore. uploadAlogInternal then passes
 * a time window in seconds and the directory from ALog.cZl, handing FlushCallback to ApmAgent to
 * invoke.
 */
package com.dallaren.android.slardar

import android.app.AlarmManager
import android.text.TextUtils
import com.bytedance.apm.a.LogFlushCallback
import com.bytedance.apm.ApmAgent
import com.dallaren.android.ALogUploadTimeStore
import com.dallaren.android.log.LogDelegator
import com.ss.android.agilelogger.ALog
import org.json.JSONObject
import kotlin.math.abs

class SlardarMonitorImpl : ISlardarMonitor {

    companion object {
        private const val TAG_ALOGHELPER: String = "ALogHelper"
    }

    override fun monitorStatusAndEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        ApmAgent.monitorStatusAndEvent(
            serviceName,
            status,
            category,
            metric,
            extraLog
        )
    }

    override fun uploadRecentAlog(hour: Int, scene: String, uploadLimitHour: Int) {
        val lastUploadTime = ALogUploadTimeStore.lastUploadTime
        val currentTime = System.currentTimeMillis()
        // A stored time of 0 or less skips the throttle. Elapsed time counts in whole hours, so 90
        // minutes gives 1, and with uploadLimitHour 2 the call returns early.
        if (lastUploadTime > 0) {
            val intervalHours = abs(currentTime - lastUploadTime) / AlarmManager.INTERVAL_HOUR
            if (intervalHours < uploadLimitHour) {
                LogDelegator.d(TAG_ALOGHELPER, "uploadRecentAlog ignor," + "last upload ${intervalHours} hour ago")
                return
            }
        }
        // The time is stored before uploading, so a call that ends up sending nothing still starts
        // a new throttle period.
        ALogUploadTimeStore.lastUploadTime = currentTime
        // The window covers the last hour hours; for example, hour 2 starts 7,200,000 ms before
        // now.
        uploadAlogInternal(currentTime - hour * AlarmManager.INTERVAL_HOUR, currentTime, scene)
    }

    private fun uploadAlogInternal(start: Long, end: Long, scene: String) {
        if (ALog.cZl != null && !TextUtils.isEmpty(ALog.cZl.getLogDirPath())) {
            // Both bounds are divided by 1000, so uploadALog receives seconds rather than
            // milliseconds.
            ApmAgent.uploadALog(
                ALog.cZl.getLogDirPath(),
                start / 1000,
                end / 1000,
                scene,
                FlushCallback
            )
            return
        }
        // Without a non-empty getLogDirPath() nothing is sent and only a warning is logged.
        val msg =
            "[uploadAlogInternal] Error : ${if (ALog.cZl == null) "ALog.sConfig is null" else "Alog logDirPath is empty!"}"
        LogDelegator.w(TAG_ALOGHELPER, msg)
    }

    object FlushCallback : LogFlushCallback {
        /**
         * Flushes ALog, calls ALog.aVx, then blocks the calling thread for one second. Exceptions
         * are only printed.
         */
        override fun flush() {
            try {
                ALog.flush()
                ALog.aVx()
                Thread.sleep(1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
