package com.dallaren.android

import com.bytedance.common.utility.Logger
import com.bytedance.crash.CrashType
import com.bytedance.crash.f.b
import com.bytedance.crash.runtime.assembly.f
import com.bytedance.crash.upload.c
import com.bytedance.crash.util.a
import com.bytedance.crash.util.s
import com.bytedance.crash.util.t
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.threadpool.PrekThreadUtils as ThreadUtils

class ThrowableUtilImpl : IThrowableUtil {
    override fun ensureNotReachHere(throwable: Throwable) {
        ensureNotReachHereImpl(throwable)
        // Same steps as the other overload, with an empty message from the default.
        ensureNotReachHereMonitorImpl(throwable = throwable)
    }

    override fun ensureNotReachHere(msg: String, throwable: Throwable) {
        ensureNotReachHereImpl(throwable)
        ensureNotReachHereMonitorImpl(msg, throwable)
    }

    private fun ensureNotReachHereMonitorImpl(
        msg: String = "",
        throwable: Throwable
    ) {
        val stackTrace = arrayOf(StackTraceElement(this::class.java.name, "", "", 0))
        val apmContext =
            b.a(stackTrace[0], s.r(throwable), msg, Thread.currentThread().name, true, "EnsureNotReachHere", "npth_force_apm_crash")

        apmContext.X("filter_key", "filter_value")
        apmContext.Y("custom_key", "custom_value")
        apmContext.d("custom_long_key", ArrayList<String>())

        // Runs on the calling thread; the block below is deferred.
        f.Di().a(CrashType.ENSURE, apmContext)

        // Runs after this method returns and shares apmContext with it.
        ThreadUtils.runOnComputation {
            val context = AppConfigDelegate.context
            a.c(context, apmContext.json)
            apmContext.aC(t.bl(context))
            apmContext.a(com.bytedance.crash.runtime.assembly.b.CX())
            c.a(apmContext)
        }
    }

    /**
     * Requests the recent log upload before passing the throwable to Logger.
     */
    private fun ensureNotReachHereImpl(throwable: Throwable) {
        SlardarMonitorDelegator.uploadRecentAlog(
            HOUR,
            "custom_exception",
            ALogModelHolder.model.uploadCustomExceptionLimitHour
        )
        Logger.throwException(throwable)
    }

    companion object {
        /**
         * Passed as the hour argument to uploadRecentAlog.
         */
        const val HOUR = 2
    }
}
