/*
 * Routes short-named logging calls through one private routine that picks the Android log level
 * and forwards to ALog. It uses a stack-trace format when a throwable is given and a plain message
 * format otherwise.
 */
package com.ss.android.edu.classroom.common

import android.util.Log
import com.ss.android.agilelogger.ALog
import com.ss.android.agilelogger.utils.FormatUtils

object LogHelper {
    private fun log(level: Int, tag: String, e: Throwable?, msg: String?) {
        e?.run {
            // With a throwable, the message gets a trailing newline if present, and the return
            // skips the plain-message branch below.
            ALog.a(level, tag, this, msg?.run { "$msg\n" }, FormatUtils.TYPE.STACKTRACE_STR)
            return
        }
        // With neither a throwable nor a message, nothing is logged.
        msg?.run {
            ALog.a(level, tag, this, FormatUtils.TYPE.MSG)
        }
    }

    fun d(tag: String, msg: String) {
        log(Log.DEBUG, tag, null, msg)
    }

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun i(tag: String, msg: String) {
        log(Log.INFO, tag, null, msg)
    }

    fun w(tag: String, msg: String) {
        log(Log.WARN, tag, null, msg)
    }

    fun warn(tag: String, msg: String) = w(tag, msg)

    fun e(tag: String, msg: String) {
        log(Log.ERROR, tag, null, msg)
    }

    fun errorWithThrowable(tag: String, e: Throwable, msg: String) {
        log(Log.ERROR, tag, e, msg)
    }
}
