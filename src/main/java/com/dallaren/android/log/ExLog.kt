/*
 * Writes tagged lines to android.util.Log at five levels. Every method passes its message through
 * format first. The throwable overload of e also hands the exception to Log, so its stack trace is
 * appended.
 */
package com.dallaren.android.log

import android.util.Log

/**
 * The UI kit's and recorder's log: tagged lines to the system log. Format arguments, when given, are
 * applied with String.format.
 */
object ExLog {

    /**
     * A null message logs as an empty line. With no arguments the text is used as is, so a stray %
     * is harmless. If formatting throws, for example "%d" given a string, the raw pattern is
     * logged instead.
     */
    private fun format(msg: String?, args: Array<out Any?>): String =
        if (msg == null) "" else if (args.isEmpty()) msg else try {
            String.format(msg, *args)
        } catch (e: Exception) {
            msg
        }

    @JvmStatic
    fun v(tag: String?, msg: String?, vararg args: Any?) {
        Log.v(tag, format(msg, args))
    }

    @JvmStatic
    fun d(tag: String?, msg: String?, vararg args: Any?) {
        Log.d(tag, format(msg, args))
    }

    @JvmStatic
    fun i(tag: String?, msg: String?, vararg args: Any?) {
        Log.i(tag, format(msg, args))
    }

    @JvmStatic
    fun w(tag: String?, msg: String?, vararg args: Any?) {
        Log.w(tag, format(msg, args))
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, vararg args: Any?) {
        Log.e(tag, format(msg, args))
    }

    @JvmStatic
    fun e(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) {
        Log.e(tag, format(msg, args), t)
    }
}
