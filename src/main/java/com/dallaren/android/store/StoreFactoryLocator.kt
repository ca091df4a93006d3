/*
 * Gives access to the registered IStoreFactory. The SafeServiceManager lookup waits until the
 * first getStoreFactory call, and later calls reuse that result.
 */
package com.dallaren.android.store

object StoreFactoryLocator {
    private val storeFactoryLazy: Lazy<IStoreFactory> = lazy {
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IStoreFactory::class)!!
    }

    fun getStoreFactory(): IStoreFactory {
        return storeFactoryLazy.value
    }

}
