/*
 * Debug helpers. printCallLog reads the current stack to log which library entry point was called
 * and from where; it acts only when UserStat.DEBUG is set and logs any exception instead of
 * throwing. setLogInterceptor installs LogWrapper's interceptor.
 */
package com.tt.android.qualitystat.base

import com.tt.android.qualitystat.UserStat

object UserStatDebugUtil {

    fun printCallLog(extra: Any? = null) {
        if (UserStat.DEBUG) {
            try {
                val exception = Exception()
                val internalClassIndex = exception.stackTrace.indexOfFirst {
                    it.className.contains("UserStatDebugUtil")
                }

                // Walk up to the first frame outside this library; the frame before it is the called entry point
                var i = internalClassIndex + 2
                var senderStack = exception.stackTrace[i]
                // If no frame outside the package is found, indexing runs past the stack end and
                // the catch below logs that error.
                while (senderStack.className.contains("com.tt.android.qualitystat")) {
                    i++
                    senderStack = exception.stackTrace[i]
                }
                // Example: for the stack [printCallLog, helper, UserStat.report,
                // Activity.onCreate], the walk starts at UserStat.report and stops at
                // Activity.onCreate, the sender. Stepping back one gives UserStat.report as the
                // receiver.
                i--
                val receiverStack = exception.stackTrace[i]
                // The receiver's file name without its extension becomes the log tag.
                val receiverClass = receiverStack?.fileName?.substringBeforeLast(".") ?: ""
                val senderString =
                    senderStack.className.substringAfterLast(".") + "::" + senderStack.methodName + "(" + senderStack.lineNumber + ")"
                val receiverString =
                    receiverStack.className.substringAfterLast(".") + "::" + receiverStack.methodName + "(" + receiverStack.lineNumber + ")"
                LogWrapper.i(
                    receiverClass,
                    "call [$receiverString] from [$senderString] , info: $extra"
                )
            } catch (t: Exception) {
                LogWrapper.e("$t")
            }
        }
    }

    /**
     * Replaces the interceptor for all LogWrapper output; returning true suppresses a line.
     */
    fun setLogInterceptor(interceptor: ((module: String, log: String) -> Boolean)) {
        LogWrapper.logInterceptor = interceptor
    }
}
