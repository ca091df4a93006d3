/*
 * Singleton IStoreFactory that forwards every call to an implementation looked up once from
 * SafeServiceManager when the object is first initialized. It adds getStoreWithDefaults as a
 * one-argument entry point.
 */
package com.dallaren.android.store

import android.content.Context

object StoreFactoryDelegator: IStoreFactory {

    /**
     * The !! makes the object's initialization throw if no IStoreFactory is registered, so the
     * first access to the object fails.
     */
    private val delegate: IStoreFactory =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IStoreFactory::class)!!

    override fun getISharedPreferences(name: String, mode: Int): Store {
        return delegate.getISharedPreferences(name, mode)
    }

    override fun getStore(name: String, mode: Int): Store {
        return delegate.getStore(name, mode)
    }

    override fun getStoreFromSp(context: Context, name: String, mode: Int): Store {
        return delegate.getStoreFromSp(context, name, mode)
    }

    /**
     * The store of that name in the default mode (the form callers use for getStore(name)).
     */
    fun getStoreWithDefaults(name: String): Store {
        // Uses the interface's default argument, so this is getStore(name, 0).
        return getStore(name)
    }

}
