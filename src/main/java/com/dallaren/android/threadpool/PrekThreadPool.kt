/*
 * Singleton entry point to the app's executor pools, forwarding init and each pool getter to the
 * IPrekThreadPool implementation the service manager returns when the object is first initialised.
 * Every call goes through PatchProxy first, so a patch registered in changeQuickRedirect for that
 * method id can answer instead. Otherwise the delegate's ExecutorService is returned unchanged.
 * PrekSchedulerImpl wraps several of these pools into RxJava schedulers.
 */
package com.dallaren.android.threadpool

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import java.util.concurrent.ExecutorService

object PrekThreadPool : IPrekThreadPool {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Fetched once during object initialisation; the !! turns a missing registration into an
     * exception on first access to PrekThreadPool.
     */
    private val delegate: IPrekThreadPool =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IPrekThreadPool::class)!!

    /**
     * The cast after run covers both branches, so a patched result that is not an ExecutorService
     * throws ClassCastException.
     */
    override fun common(): ExecutorService {
        return PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12555
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                delegate.common()
            }
        } as ExecutorService
    }

    override fun computation(): ExecutorService {
        return PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12556
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                delegate.computation()
            }
        } as ExecutorService
    }

    override fun db(): ExecutorService {
        return PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12557
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                delegate.db()
            }
        } as ExecutorService
    }

    /**
     * The flag travels to PatchProxy as a byte, 1 for true and 0 for false; a supported patch
     * skips the delegate's init entirely.
     */
    override fun init(isDebug: Boolean) {
        PatchProxy.proxy(
            arrayOf<Any>((if (isDebug) 1 else 0).toByte()), this, changeQuickRedirect, false, 12558
        ).run {
            if (isSupported) {
                return@run
            } else {
                delegate.init(isDebug)
            }
        }
    }

    override fun io(): ExecutorService {
        return PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12559
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                delegate.io()
            }
        } as ExecutorService
    }

    override fun network(): ExecutorService {
        return PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12560
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                delegate.network()
            }
        } as ExecutorService
    }

    /**
     * Typed here as a plain ExecutorService, so callers get no scheduling methods without casting
     * what the delegate returns.
     */
    override fun scheduled(): ExecutorService {
        return PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12561
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                delegate.scheduled()
            }
        } as ExecutorService
    }

    override fun serial(): ExecutorService {
        return PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12562
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                delegate.serial()
            }
        } as ExecutorService
    }
}
