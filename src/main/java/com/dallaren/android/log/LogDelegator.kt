/*
 * Forwards every ILog call unchanged to an implementation fetched once from SafeServiceManager
 * when the object is first used. The vararg overloads spread args again, so the delegate sees the
 * same individual arguments.
 */
package com.dallaren.android.log

object LogDelegator : ILog {

    /**
     * If no ILog service is registered, the !! makes first access throw NullPointerException, and
     * nothing can log through this object.
     */
    private val delegate = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(ILog::class)!!


    override fun d(tag: String?, msg: String?) {
        delegate.d(tag, msg)
    }

    override fun d(tag: String?, msg: String?, vararg args: Any?) {
        delegate.d(tag, msg, *args)
    }

    override fun e(tag: String?, msg: String?) {
        delegate.e(tag, msg)
    }

    override fun e(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) {
        delegate.e(tag, t, msg, *args)
    }

    override fun i(tag: String?, msg: String?) {
        delegate.i(tag, msg)
    }

    override fun i(tag: String?, msg: String?, vararg args: Any?) {
        delegate.i(tag, msg, *args)
    }

    override fun v(tag: String?, msg: String?) {
        delegate.v(tag, msg)
    }

    override fun v(tag: String?, msg: String?, vararg args: Any?) {
        delegate.v(tag, msg, *args)
    }

    override fun w(tag: String?, msg: String?) {
        delegate.w(tag, msg)
    }

    override fun w(tag: String?, msg: String?, vararg args: Any?) {
        delegate.w(tag, msg, *args)
    }
}
