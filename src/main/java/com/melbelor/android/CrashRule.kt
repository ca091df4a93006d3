/*
 * Matches a throwable when its runtime class name equals throwableName and the toString of any one
 * of its stack frames equals message exactly.
 */
package com.melbelor.android

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * 匹配崩溃信息
 *
 * @property [throwableName]        异常对象类名
 * @property [message]              异常栈信息
 */
class CrashRule {

    // 异常对象类名
    @SerializedName("throwable_name")
    private var throwableName: String = ""

    // 异常栈信息
    @SerializedName("crash_message")
    private var message: String = ""


    fun matchesCrash(throwable: Throwable): Boolean {
        if (throwable.javaClass.name != throwableName) {
            return false
        }
        // An empty message never matches, even when the class name does.
        if (TextUtils.isEmpty(message)) {
            return false
        }
        val stackTrace = throwable.stackTrace
        return stackTrace.any { it.toString() == message }
    }
}
