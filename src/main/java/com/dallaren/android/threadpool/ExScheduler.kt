/*
 * Singleton IExScheduler that returns the RxJava Scheduler for each named kind of work by asking
 * the IExScheduler that SafeServiceManager returns. Each method first calls PatchProxy with no
 * arguments and its own constant. A supported result is cast to Scheduler and returned in place of
 * the delegate's. The delegate is fetched once, when the object initializes, and the !! makes that
 * initialization fail if the lookup returns null.
 */
package com.dallaren.android.threadpool

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Scheduler

object ExScheduler : IExScheduler {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val delegate = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IExScheduler::class)!!

    override fun common(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7441);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        // Nothing is cached here: each call returns whatever the delegate hands back at that
        // moment.
        return delegate.common()
    }

    override fun computation(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7442);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return delegate.computation()
    }

    override fun db(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7443);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return delegate.db()
    }

    override fun io(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7444);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return delegate.io()
    }

    override fun main(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7445);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return delegate.main()
    }

    override fun network(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7446);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return delegate.network()
    }
}
