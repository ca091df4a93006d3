/*
 * Singleton IStoreManager whose init passes the Context to the IStoreManager that
 * SafeServiceManager returns, unless PatchProxy reports a supported replacement, in which case
 * init returns without calling the delegate.
 */
package com.dallaren.android.store

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StoreManager : IStoreManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val delegate = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IStoreManager::class)!!

    override fun init(context: Context) {
        val patch = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 7417)
        if (patch.isSupported) {
            return
        }
        delegate.init(context)
    }
}
