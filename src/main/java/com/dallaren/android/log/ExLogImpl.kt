/*
 * A singleton IExLog that turns leveled log calls into ALog writes. Each public v/d/i/w/e overload
 * maps to an android.util.Log priority constant and forwards to the private log(). The vararg
 * overloads first build the text with formatMessage(). log() adds the "EF-" prefix to the tag and
 * picks the stack-trace ALog format when a Throwable is given, otherwise the plain message format.
 * Every method first asks PatchProxy and returns early when the call is reported as supported.
 */
package com.dallaren.android.log

import android.util.Log
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.agilelogger.ALog
import com.ss.android.agilelogger.utils.FormatUtils

/**
 * @description 扩展日志实现
 *
 */
object ExLogImpl : IExLog {

    /**
     * This text is appended to the raw message when formatting throws, so the unformatted message
     * still reaches the log.
     */
    private const val ERROR_IN_FORMAT_MESSAGE = "error in format message"

    private const val NEXT_LINE = "\n"

    /**
     * Read by every PatchProxy.proxy call in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Gives Java callers the single instance without going through INSTANCE.
     */
    @JvmStatic
    fun getInst(): ExLogImpl = this

    override fun v(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf(tag, msg), this, changeQuickRedirect, false, 7349).isSupported) {
            return
        }
        log(Log.VERBOSE, tag, msg)
    }

    override fun v(tag: String, msg: String, vararg args: Any) {
        if (PatchProxy.proxy(arrayOf(tag, msg, args), this, changeQuickRedirect, false, 7350).isSupported) {
            return
        }
        // The vararg array itself is handed to PatchProxy, and then spread again for formatting.
        log(Log.VERBOSE, tag, formatMessage(msg, *args))
    }

    override fun d(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf(tag, msg), this, changeQuickRedirect, false, 7351).isSupported) {
            return
        }
        log(Log.DEBUG, tag, msg)
    }

    override fun d(tag: String, msg: String, vararg args: Any) {
        if (PatchProxy.proxy(arrayOf(tag, msg, args), this, changeQuickRedirect, false, 7352).isSupported) {
            return
        }
        log(Log.DEBUG, tag, formatMessage(msg, *args))
    }

    override fun i(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf(tag, msg), this, changeQuickRedirect, false, 7353).isSupported) {
            return
        }
        log(Log.INFO, tag, msg)
    }

    override fun i(tag: String, msg: String, vararg args: Any) {
        if (PatchProxy.proxy(arrayOf(tag, msg, args), this, changeQuickRedirect, false, 7354).isSupported) {
            return
        }
        log(Log.INFO, tag, formatMessage(msg, *args))
    }

    override fun w(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf(tag, msg), this, changeQuickRedirect, false, 7355).isSupported) {
            return
        }
        log(Log.WARN, tag, msg)
    }

    override fun w(tag: String, msg: String, vararg args: Any) {
        if (PatchProxy.proxy(arrayOf(tag, msg, args), this, changeQuickRedirect, false, 7356).isSupported) {
            return
        }
        log(Log.WARN, tag, formatMessage(msg, *args))
    }

    override fun w(tag: String, t: Throwable) {
        if (PatchProxy.proxy(arrayOf(tag, t), this, changeQuickRedirect, false, 7357).isSupported) {
            return
        }
        // A Throwable-only call logs with a null message, so log() writes only the throwable in
        // stack-trace form.
        log(Log.WARN, tag, null, t)
    }

    override fun w(tag: String, t: Throwable, msg: String) {
        if (PatchProxy.proxy(arrayOf(tag, t, msg), this, changeQuickRedirect, false, 7358).isSupported) {
            return
        }
        log(Log.WARN, tag, msg, t)
    }

    override fun w(tag: String, t: Throwable, msg: String, vararg args: Any) {
        if (PatchProxy.proxy(arrayOf(tag, t, msg, args), this, changeQuickRedirect, false, 7359).isSupported) {
            return
        }
        log(Log.WARN, tag, formatMessage(msg, *args), t)
    }

    override fun e(tag: String, msg: String) {
        if (PatchProxy.proxy(arrayOf(tag, msg), this, changeQuickRedirect, false, 7360).isSupported) {
            return
        }
        log(Log.ERROR, tag, msg)
    }

    override fun e(tag: String, msg: String, vararg args: Any) {
        if (PatchProxy.proxy(arrayOf(tag, msg, args), this, changeQuickRedirect, false, 7361).isSupported) {
            return
        }
        log(Log.ERROR, tag, formatMessage(msg, *args))
    }

    override fun e(tag: String, t: Throwable) {
        if (PatchProxy.proxy(arrayOf(tag, t), this, changeQuickRedirect, false, 7362).isSupported) {
            return
        }
        log(Log.ERROR, tag, null, t)
    }

    override fun e(tag: String, t: Throwable, msg: String) {
        if (PatchProxy.proxy(arrayOf(tag, t, msg), this, changeQuickRedirect, false, 7363).isSupported) {
            return
        }
        log(Log.ERROR, tag, msg, t)
    }

    override fun e(tag: String, t: Throwable, msg: String, vararg args: Any) {
        if (PatchProxy.proxy(arrayOf(tag, t, msg, args), this, changeQuickRedirect, false, 7364).isSupported) {
            return
        }
        log(Log.ERROR, tag, formatMessage(msg, *args), t)
    }

    /**
     * When PatchProxy handles the call, its result is cast to String and returned. Otherwise a
     * null message gives "". With no args, the message is returned as is, so a literal "%" needs
     * no escaping. With args, the text is built by String.format.
     */
    private fun formatMessage(message: String?, vararg args: Any): String {
        val result = PatchProxy.proxy(arrayOf(message, args), this, changeQuickRedirect, false, 7365)
        return if (result.isSupported) {
            result.result as String
        } else {
            if (message == null) {
                return ""
            }
            if (args.isEmpty().not()) {
                try {
                    message.format(*args)
                } catch (e: Exception) {
                    // Example: message "id=%d" with arg "x" throws, giving "id=%d", a newline,
                    // "error in format message", a newline, and then the exception's toString().
                    message + NEXT_LINE + ERROR_IN_FORMAT_MESSAGE +
                            NEXT_LINE + e
                }
            } else {
                message
            }
        }
    }

    /**
     * Each caller passes a priority constant from Log, and the matching level is handed straight
     * to ALog.a.
     */
    private fun log(
        priority: Int,
        tag: String,
        msg: String?,
        t: Throwable? = null
    ) {
        if (PatchProxy.proxy(arrayOf(priority, tag, msg, t), this, changeQuickRedirect, false, 7366).isSupported) {
            return
        }
        // With a throwable, a non-null message gets a trailing "\n" so the stack trace starts on
        // its own line. A null message stays null.
        t?.let {
            ALog.a(
                priority,
                "EF-" + tag,
                it,
                msg?.let { msg + "\n" },
                FormatUtils.TYPE.STACKTRACE_STR
            )
        } ?: run {
            // With neither a throwable nor a message, nothing is written.
            msg?.let {
                ALog.a(
                    priority,
                    "EF-" + tag,
                    it,
                    FormatUtils.TYPE.MSG
                )
            }
        }
    }
}
