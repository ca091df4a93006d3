/*
 * Keeps the init config and routes framework calls through it: initialize stores the config and
 * passes its settings and creation time to the idle dispatcher and config monitor, and the other
 * calls that need it read that stored config. Period runs and idle-task startup are handed to
 * dispatchers. On failure the exception is printed and, when the config is serial, handed to
 * ensureNotReachHere, otherwise rethrown. Period failures are also reported with their stack trace
 * first.
 */
package com.bytedance.lego.init

import android.app.Activity
import android.util.Log
import androidx.annotation.UiThread
import com.bytedance.lego.init.config.InitConfig
import com.bytedance.lego.init.config.ProcessMatchMode
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.lego.init.monitor.Category
import com.bytedance.lego.init.monitor.ConfigMonitor
import com.bytedance.lego.init.monitor.ExceptionMonitor
import com.bytedance.lego.init.util.Tracer
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONObject

object InitScheduler {

    val schedulerName: String = "init_scheduler"

    private var resumedActivity: WeakReference<Activity>? = null
    private var pausedActivity: WeakReference<Activity>? = null
    private var cachedExecutor: ThreadPoolExecutor? = null

    /**
     * Must be set through initialize before any member that reads it, otherwise the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: InitConfig

    @JvmStatic
    fun initialize(config: InitConfig) {
        this.config = config
        IdleTaskDispatcher.configure(config.settings)
        ConfigMonitor.setCreatedAt(config.createdAt)
    }

    @JvmStatic
    fun initTasks() {
        Tracer.beginSection("initTasks")
        TaskDispatcher.init()
        Tracer.endSection()
    }

    @JvmStatic
    @UiThread
    fun runPeriod(period: InitPeriod) {
        config.isDebug
        try {
            TaskDispatcher.runPeriod(period, false)
        } catch (e: Exception) {
            e.printStackTrace()
            // Reports the full stack trace under the period name before choosing between
            // ensureNotReachHere and rethrowing.
            ExceptionMonitor.report(
                Category.ON_PERIOD_EXCEPTION,
                period.name,
                JSONObject().apply {
                    put("exception_detail", Log.getStackTraceString(e))
                }
            )

            // In serial mode the exception goes to ensureNotReachHere instead of propagating to
            // the caller.
            if (config.isSerial)
                ExceptionMonitor.ensureNotReachHere(e, "ON_PERIOD_EXCEPTION:${period.name}")
            else
                throw e
        }
    }

    @JvmStatic
    @UiThread
    fun runPeriodAsync(period: InitPeriod) {
        try {
            TaskDispatcher.runPeriod(period, true)
        } catch (e: Exception) {
            e.printStackTrace()
            ExceptionMonitor.report(
                Category.ON_PERIOD_EXCEPTION,
                period.name,
                JSONObject().apply {
                    put("exception_detail", Log.getStackTraceString(e))
                }
            )

            if (config.isSerial)
                ExceptionMonitor.ensureNotReachHere(e, "ON_PERIOD_EXCEPTION:${period.name}")
            else
                throw e
        }
    }

    @JvmStatic
    @UiThread
    fun startIdleTasks() {
        try {
            IdleTaskDispatcher.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // isRethrowEnabled returns config.isSerial, so this makes the same serial-or-rethrow
            // choice as the period methods, but reports nothing first.
            if (isRethrowEnabled()) {
                ExceptionMonitor.ensureNotReachHere(e, "START_IDLE_TASK_DISPATCHER")
            } else
                throw e
        }
    }

    @JvmStatic
    fun clearResumedActivity() {
        // Clears only the referent, so resumedActivity itself stays non-null once it has been set.
        resumedActivity?.clear()
    }

    @JvmStatic
    fun clearPausedActivity() {
        pausedActivity?.clear()
    }

    fun getExecutor(): ThreadPoolExecutor {
        // cachedExecutor is checked first; while it is null, each call returns what
        // config.getExecutor() gives.
        return cachedExecutor ?: config.getExecutor()
    }

    fun getProcessMatchMode(): ProcessMatchMode {
        return config.matchMode
    }

    fun isRethrowEnabled(): Boolean {
        return config.isSerial
    }

    val isDebugMode: Boolean
        get() {
            // Falls back to true when config.isDebug throws, including when config is not yet
            // initialized.
            return try {
                config.isDebug
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
        }
}
