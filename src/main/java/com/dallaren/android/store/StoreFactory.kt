/*
 * Singleton IStoreFactory that hands Store requests to the IStoreFactory that SafeServiceManager
 * returns. Only getStore consults PatchProxy first, passing name and mode in the argument array so
 * a replacement can see them. The other two methods forward directly to the delegate.
 */
package com.dallaren.android.store

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StoreFactory : IStoreFactory {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val delegate = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IStoreFactory::class)!!

    override fun getStore(name: String, mode: Int): Store {
        val patch = PatchProxy.proxy(
            arrayOf(
                name,
                mode
            ), this, changeQuickRedirect, false, 7416
        );
        if (patch.isSupported) {
            return patch.result as Store
        }
        return delegate.getStore(name, mode)
    }

    /**
     * There is no PatchProxy check here: the delegate's Store is returned as is.
     */
    override fun getISharedPreferences(name: String, mode: Int): Store {
        return delegate.getISharedPreferences(name, mode)
    }

    override fun getStoreFromSp(context: Context, name: String, mode: Int): Store {
        return delegate.getStoreFromSp(context, name, mode)
    }
}
