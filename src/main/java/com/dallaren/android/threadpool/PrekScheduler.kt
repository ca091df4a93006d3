/*
 * Exposes the app's RxJava schedulers through a singleton that forwards each call to the
 * IPrekScheduler implementation the service manager returns when the object is first initialised.
 * Every method first asks PatchProxy whether a patch registered in changeQuickRedirect handles its
 * id. If so, that result is returned; otherwise the delegate's scheduler is.
 */
package com.dallaren.android.threadpool

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.reactivex.Scheduler

object PrekScheduler : IPrekScheduler {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Looked up once; the !! makes the first use of this object throw if no implementation is
     * registered.
     */
    private val delegate: IPrekScheduler =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IPrekScheduler::class)!!

    /**
     * Both branches feed the single cast after run, so a patch result that is not a Scheduler
     * fails here with ClassCastException.
     */
    override fun common(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12519
        ).run {
            if (isSupported) {
                return@run result
            } else {
                delegate.common()
            }
        } as Scheduler

    override fun computation(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12520
        ).run {
            if (isSupported) {
                return@run result
            } else {
                delegate.computation()
            }
        } as Scheduler

    override fun db(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12521
        ).run {
            if (isSupported) {
                return@run result
            } else {
                delegate.db()
            }
        } as Scheduler

    override fun io(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12522
        ).run {
            if (isSupported) {
                return@run result
            } else {
                delegate.io()
            }
        } as Scheduler

    override fun main(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12523
        ).run {
            if (isSupported) {
                return@run result
            } else {
                delegate.main()
            }
        } as Scheduler

    /**
     * Same pattern as the others with its own id; each method's id differs, so patching one leaves
     * the rest unchanged.
     */
    override fun network(): Scheduler =
        PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12524
        ).run {
            if (isSupported) {
                return@run result
            } else {
                delegate.network()
            }
        } as Scheduler
}
