/*
 * Sends the library's log lines through a replaceable interceptor before they reach the platform
 * logger under one fixed tag. The interceptor gets that tag and the message, and returning true
 * consumes the line so the logger is skipped. The default returns false, so every line is logged.
 */
package com.tt.android.qualitystat.base

import com.bytedance.common.utility.Logger

object LogWrapper {
    private const val TT_QUALITY_TAG = "ttquality"

    internal var logInterceptor: (module: String, log: String) -> Boolean = { _, _ -> false }

    fun i(tag: String, msg: String) {
        // The caller's tag is folded into the message, because the logger tag never changes.
        val realMsg = "$tag:${msg}"
        if (!logInterceptor.invoke(TT_QUALITY_TAG, realMsg)) {
            Logger.i(TT_QUALITY_TAG, realMsg)
        }
    }

    fun d(msg: String) {
        if (!logInterceptor.invoke(TT_QUALITY_TAG, msg)) {
            Logger.d(TT_QUALITY_TAG, msg)
        }
    }

    fun i(msg: String) {
        if (!logInterceptor.invoke(TT_QUALITY_TAG, msg)) {
            Logger.i(TT_QUALITY_TAG, msg)
        }
    }

    fun w(msg: String) {
        if (!logInterceptor.invoke(TT_QUALITY_TAG, msg)) {
            Logger.w(TT_QUALITY_TAG, msg)
        }
    }

    fun e(msg: String) {
        if (!logInterceptor.invoke(TT_QUALITY_TAG, msg)) {
            Logger.e(TT_QUALITY_TAG, msg)
        }
    }
}
