/*
 * Keva-backed IStoreFactory that builds a new KevaStore on every call and keeps no stores by name.
 * getStore and getISharedPreferences behave identically. getStoreFromSp differs only in passing
 * the context and requesting the context-based repository. Modes are normalized first, so mode 2
 * opens mode 0.
 */
package com.dallaren.android.store.keva

import android.content.Context
import com.dallaren.android.store.IStoreFactory
import com.dallaren.android.store.Store

object StoreFactoryImpl : IStoreFactory {
    @JvmStatic
    fun getInst(): StoreFactoryImpl = StoreFactoryImpl

    override fun getStore(name: String, mode: Int): Store {
        return KevaStore(name, getMode(mode), null, false)
    }

    override fun getStoreFromSp(context: Context, name: String, mode: Int): Store {
        return KevaStore(name, getMode(mode), context, true)
    }

    override fun getISharedPreferences(name: String, mode: Int): Store {
        return KevaStore(name, getMode(mode), null, false)
    }

    // Only mode 1 is passed through; every other value maps to 0.
    private fun getMode(storeMode: Int): Int {
        return when (storeMode) {
            1 -> 1
            else -> 0
        }
    }
}
