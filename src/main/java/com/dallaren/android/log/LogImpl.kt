/*
 * Implements ILog on top of AppLog2, turning a null tag or message into an empty string before
 * each call so that AppLog2 always receives a non-null tag and message.
 */
package com.dallaren.android.log

class LogImpl : ILog {
    override fun v(tag: String?, msg: String?) {
        AppLog2.v(tag.orEmpty(), msg.orEmpty())
    }

    override fun v(tag: String?, msg: String?, vararg args: Any?) {
        AppLog2.v(tag.orEmpty(), msg.orEmpty(), args)
    }

    override fun i(tag: String?, msg: String?, vararg args: Any?) {
        AppLog2.i(tag.orEmpty(), msg.orEmpty(), args)
    }

    override fun i(tag: String?, msg: String?) {
        AppLog2.i(tag.orEmpty(), msg.orEmpty())
    }

    override fun d(tag: String?, msg: String?) {
        AppLog2.d(tag.orEmpty(), msg.orEmpty())
    }

    override fun d(tag: String?, msg: String?, vararg args: Any?) {
        AppLog2.d(tag.orEmpty(), msg.orEmpty(), args)
    }

    override fun w(tag: String?, msg: String?) {
        AppLog2.w(tag.orEmpty(), msg.orEmpty())
    }

    override fun w(tag: String?, msg: String?, vararg args: Any?) {
        AppLog2.w(tag.orEmpty(), msg.orEmpty(), args)
    }

    /**
     * This is the only overload that passes a Throwable, and that Throwable may be null; the tag
     * and message are still defaulted to empty strings.
     */
    override fun e(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) {
        AppLog2.e(tag.orEmpty(), t, msg.orEmpty(), args)
    }

    /**
     * This two-argument form carries no Throwable; use the overload above to log one.
     */
    override fun e(tag: String?, msg: String?) {
        AppLog2.e(tag.orEmpty(), msg.orEmpty())
    }

}
