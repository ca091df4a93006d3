/*
 * Reports an unexpected throwable in two steps. First it asks the monitor to upload recent logs
 * for the scene custom_exception and passes the throwable to Logger.throwException. Then it builds
 * an ENSURE crash body from the throwable's stack and uploads it from a computation thread. Both
 * overloads run these steps in that order; only the message overload puts text into the report.
 */
package com.dallaren.android

import com.bytedance.common.utility.Logger
import com.bytedance.crash.CrashType
import com.bytedance.crash.f.CaughtExceptionBody
import com.bytedance.crash.runtime.assembly.CrashBodyAssembler
import com.bytedance.crash.upload.CrashUploader
import com.bytedance.crash.util.AppInfoUtils
import com.bytedance.crash.util.StackUtils
import com.bytedance.crash.util.StorageUtils
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.threadpool.PrekThreadUtils as ThreadUtils

class ThrowableUtilImpl : IThrowableUtil {
    override fun ensureNotReachHere(throwable: Throwable) {
        ensureNotReachHereImpl(throwable)
        ensureNotReachHereMonitorImpl(throwable = throwable)
    }

    override fun ensureNotReachHere(msg: String, throwable: Throwable) {
        ensureNotReachHereImpl(throwable)
        ensureNotReachHereMonitorImpl(msg, throwable)
    }

    /**
     * msg defaults to an empty string when the overload without a message calls this.
     */
    private fun ensureNotReachHereMonitorImpl(
        msg: String = "",
        throwable: Throwable
    ) {
        val stackTrace = arrayOf(StackTraceElement(this::class.java.name, "", "", 0))
        val apmContext =
            CaughtExceptionBody.create(stackTrace[0], StackUtils.getStackTrace(throwable), msg, Thread.currentThread().name, true, "EnsureNotReachHere", "npth_force_apm_crash")

        apmContext.addFilter("filter_key", "filter_value")
        apmContext.addCustom("custom_key", "custom_value")
        apmContext.addCustomList("custom_long_key", ArrayList<String>())

        // Assembly runs on the calling thread; app info, storage info, the header and the upload
        // are added later on a computation thread.
        CrashBodyAssembler.getInstance().assemble(CrashType.ENSURE, apmContext)

        ThreadUtils.runOnComputation {
            val context = AppConfigDelegate.context
            AppInfoUtils.putAppInfo(context, apmContext.json)
            apmContext.setStorage(StorageUtils.getStorageInfo(context))
            apmContext.setHeader(com.bytedance.crash.runtime.assembly.ReportHeader.create())
            CrashUploader.send(apmContext)
        }
    }

    private fun ensureNotReachHereImpl(throwable: Throwable) {
        // Requests logs from the last HOUR (2) hours, capped by the model's
        // uploadCustomExceptionLimitHour.
        SlardarMonitorDelegator.uploadRecentAlog(
            HOUR,
            "custom_exception",
            ALogModelHolder.model.uploadCustomExceptionLimitHour
        )
        Logger.throwException(throwable)
    }

    companion object {
        const val HOUR = 2
    }
}
