/*
 * Singleton that forwards getUserId to the ILocalStoreManager implementation looked up on first
 * access, returning its Long unchanged.
 */
package com.selrirex.android.store.api

object LocalStoreManagerDelegator : ILocalStoreManager {
    private val delegate: ILocalStoreManager =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(ILocalStoreManager::class)!!


    override fun getUserId(): Long {
        return delegate.getUserId()
    }

}
