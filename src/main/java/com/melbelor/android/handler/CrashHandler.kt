/*
 * Installs itself as the default uncaught-exception handler and decides for each crash whether to
 * consume it, restart the app or pass it to the previous handler. init must run first: it stores
 * the application, chains the old handler and initializes LaunchCrashRecorder. It then blocks
 * behind the safe-mode screen if the marker file exists and more than two launch crashes are
 * stored. Crashes within startupWindowMillis of this object's construction count as launch
 * crashes. A first launch crash normally restarts the app. Repeats are matched against the rules
 * and the last stack profile, and a third or later unmatched one plants the safe-mode marker.
 */
package com.melbelor.android.handler

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.melbelor.android.CrashRecord
import com.melbelor.android.LaunchCrashRecorder
import com.melbelor.android.config.SafeModeConfig
import com.melbelor.android.restart.RestartHelper
import com.melbelor.android.ui.SafeModeActivity
import kotlin.system.exitProcess

/**
 * （启动）崩溃处理器
 *
 * @param config 配置
 *
 * @property [startTime]            app启动时间
 * @property [defaultHandler]       系统默认UncaughtExceptionHandler
 * @property [application]          App实例
 * @property [shouldHandle]         当前是否处理异常
 */

class CrashHandler(private val config: SafeModeConfig) : Thread.UncaughtExceptionHandler {

    // App启动时间
    private val startTime: Long = System.currentTimeMillis()

    // 系统默认UncaughtExceptionHandler
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    // App实例
    private lateinit var application: Application

    // 当前是否处理异常
    private var shouldHandle = true

    fun init(application: Application) {
        this.application = application
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        LaunchCrashRecorder.init(application)
        try {
            if (LaunchCrashRecorder.hasFlagFile(application, SAFE_MODE_FLAG)) {
                // The stored count is read only after LaunchCrashRecorder.init above has run.
                if (LaunchCrashRecorder.launchCrashCount > 2) {
                    showSafeModeScreen()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun uncaughtException(t: Thread?, e: Throwable) {
        // A crash outside the main process is recorded as a child-process crash, and the process
        // exits at once without calling the default handler.
        if (!com.dallaren.android.device.ProcessUtil2.isMainProcess(application)) {
            recordAndExit(t, e)
            return
        }
        // When a consumed crash happens on a thread other than main, the handler simply returns
        // and that thread ends while the process keeps running.
        if (shouldHandle && handleCrash(t, e, false)) {
            //  系统主线程抛异常 Looper 被Interrupt Loop#Looper 中实现所致
            if (t != null && t.name == "main") {
                // From here on, crashes on other threads go straight to the default handler, and
                // main-thread exceptions are caught by the loop below instead.
                shouldHandle = false
                // Re-entering Looper.loop keeps the main thread serving messages after a swallowed
                // crash. Each further exception is judged as a second crash, and the first one
                // that is not consumed goes to the default handler and ends the loop.
                while (true) {
                    try {
                        Looper.loop()
                    } catch (exception: Exception) {
                        if (!handleCrash(t, exception, true)) {
                            defaultHandler?.uncaughtException(t, exception)
                            break
                        }
                    }
                }
            }
        } else {
            defaultHandler?.uncaughtException(t, e)
        }
    }

    private fun recordAndExit(t: Thread?, e: Throwable) {
        // Launch classification measures time from this handler's construction, not from process
        // start.
        val launchCrash = System.currentTimeMillis() - startTime <= config.startupWindowMillis
        config.recordCrash(
            CrashRecord(
                isLaunchCrash = launchCrash,
                isChildProcess = true,
                crashCount = 1,
                thread = t,
                throwable = e,
                isSecondCrash = false
            )
        )
        exitProcess(0)
    }

    /**
     * @return 返回处理结果，true 消费，false 不消费
     */
    private fun handleCrash(t: Thread?, e: Throwable, isSecondCrash: Boolean): Boolean {
        try {
            if (System.currentTimeMillis() - startTime <= config.startupWindowMillis) {
                var launchCrashCount = LaunchCrashRecorder.launchCrashCount
                val lastCrashTime = LaunchCrashRecorder.lastCrashTime
                val isRecent =
                    System.currentTimeMillis() - lastCrashTime <= config.recentCrashWindowMillis

                // Worked case: a stored count of 3 from an hour ago, with a one-minute
                // recentCrashWindowMillis, is stale, so the record is wiped and this crash counts
                // as 1. A zero or recent count is incremented, so 0 becomes 1 and 2 becomes 3. The
                // new value is only persisted later, through recordCrash.
                if (launchCrashCount != 0 && !isRecent) {
                    LaunchCrashRecorder.clearRecord()
                    launchCrashCount = 1
                } else launchCrashCount++

                return handleLaunchCrash(launchCrashCount, t, e, isSecondCrash)
            } else {
                return handleOutsideWindow(t, e)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            // Any failure while handling means the crash is not consumed, so the caller passes it
            // to the default handler.
            return false
        }

    }

    /**
     * Reaching this point means the app got past startup, so the launch history is reset. The
     * crash is consumed only when a configured rule matches.
     */
    private fun handleOutsideWindow(
        t: Thread?,
        e: Throwable
    ): Boolean {
        // 非早期崩溃 启动崩溃次数清零
        LaunchCrashRecorder.clearRecord()
        // 普通崩溃 不参与启动崩溃计数
        config.recordCrash(
            CrashRecord(
                isLaunchCrash = false,
                isChildProcess = false,
                crashCount = 1,
                thread = t,
                throwable = e,
                isSecondCrash = false
            )
        )
        // 匹配异常规则
        return matchesKnownCrash(t, e, isSecondCrash = false)
    }

    private fun handleLaunchCrash(
        launchCrashCount: Int,
        t: Thread?,
        e: Throwable,
        isSecondCrash: Boolean
    ): Boolean {
        // The config is told about every launch crash before any decision is made, including
        // crashes that end up consumed.
        config.recordCrash(
            CrashRecord(
                isLaunchCrash = true,
                isChildProcess = false,
                crashCount = launchCrashCount,
                thread = t,
                throwable = e,
                isSecondCrash = isSecondCrash
            )
        )

        if (launchCrashCount == 1) {
            // 第一次启动异常 原样重启
            return handleFirstCrash(e)
        } else {
            // 再次启动异常
            return handleRepeatedCrash(launchCrashCount, t, e)
        }

    }

    private fun handleFirstCrash(e: Throwable): Boolean {
        val lastStack = LaunchCrashRecorder.lastCrashStack
        // A stack profile equal to the stored one is consumed without a restart and without
        // raising the stored count.
        if (LaunchCrashRecorder.buildStackProfile(e) == lastStack) {
            // 栈复现 不要重启了
            return true
        }
        // Storing the crash raises the persisted count, so the next recent launch crash counts as
        // 2. The crash is still returned as not consumed, so the default handler runs after
        // restart returns.
        LaunchCrashRecorder.recordCrash(e)
        // 重启 更新启动次数+1
        RestartHelper().restart(application, launch = false)
        return false
    }

    private fun handleRepeatedCrash(launchCrashCount: Int, t: Thread?, e: Throwable): Boolean {
        // A rule match or a stack replay consumes the crash and reports it through
        // onUnhandledCrash. Otherwise the crash is stored and passed on.
        if (matchesKnownCrash(t, e, isSecondCrash = true)) {
            config.onUnhandledCrash(e)
            return true
        } else {
            LaunchCrashRecorder.recordCrash(e)
            // A value of 3 here means the stored count becomes 3 after recordCrash. Because that
            // exceeds 2, init shows the safe-mode screen on the next start.
            if (launchCrashCount > 2) {
                // 多次启动异常 标记安全模式
                LaunchCrashRecorder.createFlagFile(application, SAFE_MODE_FLAG)
            }
            return false
        }

    }

    private fun showSafeModeScreen() {
        val intent = Intent(application, SafeModeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("layout_id", config.safeModeLayoutId)
        application.startActivity(intent)
        // Blocks the calling thread, which is the main thread when called from init, polling every
        // 300 ms until the marker file no longer exists.
        while (LaunchCrashRecorder.hasFlagFile(application, SAFE_MODE_FLAG)) {
            Thread.sleep(300L)
        }
    }

    private fun matchesKnownCrash(
        t: Thread?,
        e: Throwable,
        isSecondCrash: Boolean
    ): Boolean {
        // 匹配异常规则
        if (config.crashRules?.any { it.matchesCrash(e) } == true) return true
        // 栈复现
        if (isSecondCrash) {
            // Stack replay is checked only for repeat crashes, because handleFirstCrash does its
            // own profile comparison.
            val lastStack = LaunchCrashRecorder.lastCrashStack
            if (LaunchCrashRecorder.buildStackProfile(e) == lastStack) {
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * Name of the marker file in the cache directory that arms safe mode.
         */
        const val SAFE_MODE_FLAG = "safe_load_patch_flag.safemode"
    }
}
