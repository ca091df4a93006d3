/*
 * Singleton IExThreadPool that hands out the ExecutorService for each named kind of work, and runs
 * init, by forwarding to the IExThreadPool that SafeServiceManager returns. Each method first
 * calls PatchProxy with its own constant. When the result reports isSupported, the getters cast
 * and return that result, and init returns without calling the delegate. ExSchedulerImpl wraps
 * four of these executors (common, io, network, db) into Schedulers. A change in what these
 * methods return reaches those Schedulers only until they are first built.
 */
package com.dallaren.android.threadpool

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.ExecutorService

object ExThreadPool : IExThreadPool {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Looked up once, at object initialization; the !! throws there if the lookup returns null.
     */
    private val delegate = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IExThreadPool::class)!!

    override fun common(): ExecutorService {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7474);
        if (patch.isSupported) {
            return patch.result as ExecutorService
        }
        return delegate.common()
    }

    override fun computation(): ExecutorService {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7475);
        if (patch.isSupported) {
            return patch.result as ExecutorService
        }
        return delegate.computation()
    }

    override fun db(): ExecutorService {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7476);
        if (patch.isSupported) {
            return patch.result as ExecutorService
        }
        return delegate.db()
    }

    override fun init(isDebug: Boolean) {
        // isDebug travels as a Byte in the argument array: true becomes 1 and false becomes 0.
        val patch = PatchProxy.proxy(arrayOf((if (isDebug) 1 else 0).toByte()), this, changeQuickRedirect, false, 7477);
        if (patch.isSupported) {
            return
        }
        delegate.init(isDebug)
    }

    override fun io(): ExecutorService {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7478);
        if (patch.isSupported) {
            return patch.result as ExecutorService
        }
        return delegate.io()
    }

    override fun network(): ExecutorService {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7479);
        if (patch.isSupported) {
            return patch.result as ExecutorService
        }
        return delegate.network()
    }

    override fun scheduled(): ExecutorService {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7480);
        if (patch.isSupported) {
            return patch.result as ExecutorService
        }
        return delegate.scheduled()
    }

    override fun serial(): ExecutorService {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7481);
        if (patch.isSupported) {
            return patch.result as ExecutorService
        }
        return delegate.serial()
    }
}
