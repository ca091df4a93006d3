/*
 * Installs two process-wide RxJava hooks: an IO scheduler factory that replaces RxJava's default
 * IO scheduler with PrekScheduler.io(), and an error handler that logs errors RxJava cannot
 * deliver. run() calls init(), which registers both objects with RxJavaPlugins. Each method first
 * asks PatchProxy whether a patch redirect in changeQuickRedirect handles the call, and returns
 * early if it does. The IO handler only takes effect if it is set before RxJava's Schedulers class
 * initializes.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekScheduler
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.Callable

class RxJavaInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        // If a patch redirect claims this call, nothing below runs.
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14034).isSupported) {
            return
        }
        // Any Throwable from registering the hooks, such as RxJavaPlugins being locked down, is
        // printed and swallowed so the rest of startup continues.
        try {
            init()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    // 在init里面进行rxjava的初始化
    private fun init() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14035).isSupported) {
            return
        }
        // RxJava calls this handler once, while its Schedulers class initializes, passing the
        // default IO scheduler's factory; whatever the handler returns becomes Schedulers.io().
        RxJavaPlugins.setInitIoSchedulerHandler(IoSchedulerFunction)
        // With a handler set, errors RxJava cannot deliver go here instead of to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(ErrorLogConsumer)
    }

    object IoSchedulerFunction : Function<Callable<Scheduler>, Scheduler> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Throws(Exception::class)
        override fun apply(callable: Callable<Scheduler>): Scheduler? {
            return ioScheduler(callable)
        }


        /**
         * The default factory in callable is never invoked, so RxJava does not build its own IO
         * pool; the result is either the patch's value or PrekScheduler.io().
         */
        fun ioScheduler(callable: Callable<Scheduler>): Scheduler? {
            val invokeResult = PatchProxy.proxy(arrayOf(callable), this, changeQuickRedirect, false, 14036)
            return if (invokeResult.isSupported) invokeResult.result as Scheduler? else PrekScheduler.io()
        }
    }

    object ErrorLogConsumer : Consumer<Throwable> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf<Any>(throwable),
                    this,
                    changeQuickRedirect,
                    false,
                    14037
                ).isSupported) {
                return
            }
            // Throwables with a null message are dropped without logging, and only the message
            // text is logged, not the stack trace.
            throwable.message?.let { LogDelegator.e("RxJava", it) }
        }
    }
}
