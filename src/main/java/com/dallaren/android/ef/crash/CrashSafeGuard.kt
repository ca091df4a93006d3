/*
 * Supplies safe-mode settings through SafeModeConfig and reports crashes. Crash rules come from
 * the server settings' crashFreeList. The startup window is 8 seconds, and the recent-crash window
 * is ten times that, 80 seconds. Safe mode shows the launch layout. Child-process crashes are
 * uploaded as caught exceptions on the crash SDK's worker thread. Other crashes go to
 * Ensure.ensureNotReachHere with their launch, count and second-crash details.
 */
package com.dallaren.android.ef.crash

import com.bytedance.crash.f.CaughtExceptionBody
import com.bytedance.crash.runtime.NpthWorker
import com.bytedance.crash.upload.CrashUploader
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.melbelor.android.CrashRecord
import com.melbelor.android.CrashRule
import com.melbelor.android.config.SafeModeConfig
import com.dallaren.android.ef.R
import com.dallaren.android.ef.settings.impl.ServerSettingHelper
import com.dallaren.android.ef.settings.impl.SettingsResponseBody
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class CrashSafeGuard : SafeModeConfig {

    companion object {}

    override val crashRules: List<CrashRule>?
        get() {
        val serverSettings = ServerSettingHelper.getServerSettingsBody()
        // Null when there is no settings body, when it has another type, or when any step of the
        // path is missing.
        return (serverSettings as? SettingsResponseBody)?.data?.settings?.ef_config_android?.crashFreeList
    }

    override val startupWindowMillis: Long
        get() {
        return 8000
    }

    override val recentCrashWindowMillis: Long
        get() {
        return startupWindowMillis * 10
    }

    override val safeModeLayoutId: Int
        get() {
        return R.layout.activity_launch
    }

    override fun onUnhandledCrash(throwable: Throwable) {
        // 在这里增加打点
        try {
            // Only the exception's class name is sent. A failure while tracking is printed and
            // swallowed, not thrown from the crash handler.
            PrekTrackDelegate.onEventV3(
                "dev_safe_fix_crash", JSONObject().apply {
                    put("crash", throwable.javaClass.name)
                })
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun recordCrash(crashProfile: CrashRecord) {
        if (crashProfile.isChildProcess) {
            val latch = CountDownLatch(1)
            NpthWorker.getHandler().post {
                // This frame names only this class. The real stack goes in as text taken from the
                // recorded throwable.
                val fakeStack = StackTraceElement(
                    javaClass.name, "", "", 0
                )
                val body = CaughtExceptionBody.create(
                    fakeStack,
                    com.bytedance.crash.util.StackUtils.getStackTrace(crashProfile.throwable),
                    "childProcess",
                    crashProfile.thread?.name ?: "unKnow",
                    true,
                    "EnsureNotReachHere",
                    "safe_monitor_crash"
                )
                body.addFilter("filter_key", "crash")
                CrashUploader.getInstance().upload(body)
                latch.countDown()
            }
            // Give the posted report up to 3 seconds before returning
            try {
                // The wait result is ignored, so after a timeout or an interrupt the method
                // returns whether or not the upload finished.
                latch.await(3000, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
            }

        } else {
            com.bytedance.services.apm.api.Ensure.ensureNotReachHere(
                crashProfile.throwable,
                "launch ${crashProfile.isLaunchCrash} count ${crashProfile.crashCount} second ${crashProfile.isSecondCrash}"
            )
        }
    }
}
