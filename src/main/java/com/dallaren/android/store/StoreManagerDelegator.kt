/*
 * Forwards init to the IStoreManager that SafeServiceManager returns when this object is
 * initialized; the !! throws if none is registered.
 */
package com.dallaren.android.store

import android.content.Context

object StoreManagerDelegator: IStoreManager {
    private val delegate: IStoreManager =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IStoreManager::class)!!
    override fun init(context: Context) {
        delegate.init(context)
    }
}
