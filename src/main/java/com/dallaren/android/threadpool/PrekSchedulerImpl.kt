/*
 * Builds the Scheduler instances that the scheduler interface hands out. Pooled kinds wrap the
 * matching PrekThreadPool executor with Schedulers.from, computation uses RxJava's own computation
 * scheduler, and main uses the Android main-thread scheduler. Each public method checks PatchProxy
 * under one id and then calls a private getter that checks again under a second id, so either
 * level can be replaced. Only when neither is patched does a lazy delegate or a platform scheduler
 * answer.
 */
package com.dallaren.android.threadpool

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PrekSchedulerImpl : IPrekScheduler {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Created on the first read of value, which is also when PrekThreadPool is touched and its
     * delegate looked up. Kotlin's default lazy is synchronized, so concurrent first calls share
     * one Scheduler.
     */
    private val commonDelegate = lazy {
        Schedulers.from(PrekThreadPool.common())
    }
    private val ioDelegate = lazy { Schedulers.from(PrekThreadPool.io()) }
    /**
     * Not backed by PrekThreadPool.computation(); this returns RxJava's shared computation
     * scheduler.
     */
    private val computationDelegate = lazy { Schedulers.computation() }
    private val networkDelegate = lazy { Schedulers.from(PrekThreadPool.network()) }
    private val dbDelegate = lazy { Schedulers.from(PrekThreadPool.db()) }

    /**
     * Static accessor for Java callers; it returns the same singleton.
     */
    @JvmStatic
    fun getInst(): PrekSchedulerImpl = this

    /**
     * For example, common() with no patch for 12530 calls getCOMMON(). With no patch for 12525,
     * that returns commonDelegate.value, which wraps PrekThreadPool.common().
     */
    override fun common(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12530
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                getCOMMON()
            }
        } as Scheduler

    override fun io(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12531
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                getIO()
            }
        } as Scheduler

    override fun db(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12532
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                getDB()
            }
        } as Scheduler

    override fun computation(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12533
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                getCOMPUTATION()
            }
        } as Scheduler

    override fun network(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12534
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                getNETWORK()
            }
        } as Scheduler

    /**
     * Main is not cached here; AndroidSchedulers.mainThread() is asked on each unpatched call.
     */
    override fun main(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12535
        ).run {
            if (this.isSupported) {
                return@run result
            } else {
                getMain()
            }
        } as Scheduler

    /**
     * The getters return from inside run with a labelled return, so the cast applies only to the
     * patch result; the unpatched branch is already a Scheduler.
     */
    private fun getMain(): Scheduler {
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12536
        ).run {
            if (this.isSupported) {
                return@getMain result as Scheduler
            } else {
                return@getMain AndroidSchedulers.mainThread()
            }
        }
    }

    private fun getCOMMON(): Scheduler {
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12525
        ).run {
            if (this.isSupported) {
                return@getCOMMON result as Scheduler
            } else {
                return@getCOMMON commonDelegate.value
            }
        }
    }

    private fun getCOMPUTATION(): Scheduler {
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12527
        ).run {
            if (this.isSupported) {
                return@getCOMPUTATION result as Scheduler
            } else {
                return@getCOMPUTATION computationDelegate.value
            }
        }
    }

    private fun getDB(): Scheduler {
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12529
        ).run {
            if (this.isSupported) {
                return@getDB result as Scheduler
            } else {
                return@getDB dbDelegate.value
            }
        }
    }

    /**
     * The getter ids run 12525 to 12529 for common, io, computation, network and db, which is not
     * the public methods' order, so match a patch by id, not by position.
     */
    private fun getIO(): Scheduler {
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12526
        ).run {
            if (this.isSupported) {
                return@getIO result as Scheduler
            } else {
                return@getIO ioDelegate.value
            }
        }
    }

    private fun getNETWORK(): Scheduler {
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12528
        ).run {
            if (this.isSupported) {
                return@getNETWORK result as Scheduler
            } else {
                return@getNETWORK networkDelegate.value
            }
        }
    }

}
