/*
 * Singleton that answers isScopedStorage by asking the IScopedStorage implementation resolved
 * through the service manager on first access.
 */
package com.selrirex.android.store.api

object ScopedStorageDel : IScopedStorage {
    private val delegate: IScopedStorage =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IScopedStorage::class)!!

    override fun isScopedStorage(): Boolean {
        return delegate.isScopedStorage()
    }
}
