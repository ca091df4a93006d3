/*
 * Builds the RxJava Schedulers behind IExScheduler, mostly by wrapping ExThreadPool executors with
 * Schedulers.from. Each public method goes through three layers. It checks PatchProxy, then reads
 * a private getter property that checks PatchProxy again. That getter returns a lazy delegate
 * whose initializer checks PatchProxy a third time before it builds the Scheduler. The lazy
 * delegates are built on first use and reused afterwards, while main is fetched fresh on every
 * read. computation is the one exception to the ExThreadPool route and uses RxJava's own
 * computation Scheduler.
 */
package com.dallaren.android.threadpool

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ExSchedulerImpl : IExScheduler {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Built once, on the first read of common. Kotlin's default lazy is synchronized, so
     * concurrent first reads still build only one Scheduler. If PatchProxy supports the call at
     * that moment, its result is what stays cached for the rest of the object's life.
     */
    private val commonDelegate: Scheduler by lazy {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7459);
        if (patch.isSupported) {
            return@lazy patch.result as Scheduler
        }
        // Schedulers.from wraps the executor that ExThreadPool.common() returns at this first
        // read. Later changes to what ExThreadPool returns do not reach this Scheduler.
        return@lazy Schedulers.from(ExThreadPool.common())
    }

    private val ioDelegate: Scheduler by lazy {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7462);
        if (patch.isSupported) {
            return@lazy patch.result as Scheduler
        }
        return@lazy Schedulers.from(ExThreadPool.io())
    }
    private val computationDelegate: Scheduler by lazy {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7460);
        if (patch.isSupported) {
            return@lazy patch.result as Scheduler
        }
        // Unlike the others, this does not use ExThreadPool.computation(); it takes RxJava's
        // built-in computation Scheduler.
        return@lazy Schedulers.computation()
    }
    private val networkDelegate: Scheduler by lazy {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7463);
        if (patch.isSupported) {
            return@lazy patch.result as Scheduler
        }
        return@lazy Schedulers.from(ExThreadPool.network())
    }
    private val dbDelegate: Scheduler by lazy {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7461);
        if (patch.isSupported) {
            return@lazy patch.result as Scheduler
        }
        return@lazy Schedulers.from(ExThreadPool.db())
    }

    @JvmStatic
    fun getInst() = this@ExSchedulerImpl
    override fun common(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7452);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        // Resolves through the private common getter, which may itself be patched, before reaching
        // commonDelegate.
        return common
    }

    override fun io(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7453);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return io
    }

    override fun db(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7454);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return db

    }

    override fun computation(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7455);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return computation
    }

    override fun network(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7456);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return network
    }

    override fun main(): Scheduler {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7457);
        if (patch.isSupported) {
            return patch.result as Scheduler
        }
        return main

    }

    // 使用 getter 而非存储值，每次访问时才获取主线程调度器
    private val main: Scheduler
        get() {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7458);
            if (patch.isSupported) {
                return patch.result as Scheduler
            }
            return AndroidSchedulers.mainThread()
        }

    private val common: Scheduler
        get() {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7447);
            if (patch.isSupported) {
                return patch.result as Scheduler
            }
            // A patch on this getter bypasses the lazy delegate for that call only. It does not
            // stop commonDelegate from being built by a later read that is not patched.
            return commonDelegate
        }

    private val computation: Scheduler
        get() {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7449);
            if (patch.isSupported) {
                return patch.result as Scheduler
            }
            return computationDelegate
        }

    private val db: Scheduler
        get() {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7451);
            if (patch.isSupported) {
                return patch.result as Scheduler
            }
            return dbDelegate
        }

    private val io: Scheduler
        get() {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7448);
            if (patch.isSupported) {
                return patch.result as Scheduler
            }
            return ioDelegate
        }

    private val network: Scheduler
        get() {
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7450);
            if (patch.isSupported) {
                return patch.result as Scheduler
            }
            // networkDelegate wraps ExThreadPool.network(), so the first unpatched read here
            // initializes ExThreadPool, and with it its service lookup, if nothing has touched
            // that object yet.
            return networkDelegate
        }
}
