package com.dallaren.android.store

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object StoreFactory : IStoreFactory {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val delegate = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IStoreFactory::class)!!

    override fun getStore(name: String, persistent: Boolean): IStore {
        // persistent goes into the argument array handed to the patch boxed as a Byte, 1 or 0, not
        // as a Boolean.
        val patch = PatchProxy.proxy(
            arrayOf(
                name,
                (if (persistent) 1 else 0).toByte()
            ), this, changeQuickRedirect, false, 7416
        );
        if (patch.isSupported) {
            return patch.result as IStore
        }
        return delegate.getStore(name, persistent)
    }
}
