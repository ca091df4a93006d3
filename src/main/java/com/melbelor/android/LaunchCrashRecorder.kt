/*
 * Stores launch-crash bookkeeping in a private preferences file and manages marker files in the
 * cache directory. init must run before the count, time and stack properties, recordCrash or
 * clearRecord are used, because they all read the lateinit preferences. recordCrash raises the
 * count, stamps the time and stores a short stack profile, and clearRecord removes all three.
 */
package com.melbelor.android

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import java.io.File

/**
 * 崩溃信息记录帮助类
 *
 * 特指启动窗口内的崩溃信息
 */
object LaunchCrashRecorder {

    private lateinit var record: SharedPreferences

    fun init(application: Application) {
        record = application.getSharedPreferences("app_launch_crash", Context.MODE_PRIVATE)
    }

    // KEY 启动崩溃次数
    val launchCrashCount get() = record.getInt("launch_crash_count", 0)

    /**
     * 记录启动的异常信息
     * 不要加防崩拦截
     */
    @SuppressLint("ApplySharedPref")
    fun recordCrash(throwable: Throwable) {
        // commit writes synchronously, so the values are on disk before the crashing process goes
        // away.
        record.edit()
            .putInt("launch_crash_count", launchCrashCount + 1)
            .putLong("last_launch_crash_time", System.currentTimeMillis())
            .putString("last_crash_stack", buildStackProfile(throwable))
            .commit()
        // 防止写入失败 强制进行同步存储
    }

    // KEY 启动崩溃时间
    val lastCrashTime: Long get() = record.getLong("last_launch_crash_time", 0L)

    // KEY 上次崩溃时栈信息
    val lastCrashStack: String? get() = record.getString("last_crash_stack", "")

    /**
     * 获取异常简要栈信息
     */
    fun buildStackProfile(throwable: Throwable): String {
        val builder = StringBuilder(throwable.javaClass.name)
        val stackTrace = throwable.stackTrace
        // The profile is the class name followed by at most the first three frames, with no
        // separator. A one-frame trace gives the name plus that frame.
        for (i in 0..2) {
            if (i >= stackTrace.size) break
            builder.append(stackTrace[i].toString())
        }
        return builder.toString()
    }

    fun createFlagFile(application: Application, flagName: String) {
        File(application.cacheDir, flagName).createNewFile()
    }

    fun hasFlagFile(application: Application, flagName: String): Boolean {
        return File(application.cacheDir, flagName).exists()
    }

    /**
     * 启动页崩溃记录归0 确保启动成功
     */
    @SuppressLint("ApplySharedPref")
    fun clearRecord() {
        record.edit().clear().commit()
    }

}
