/*
 * Persists the raw server settings JSON as one string under a fixed key in a named Store obtained
 * from ServiceManager. The store is looked up once, when the object initializes. If no
 * IStoreFactory service is registered, reads return null and saves do nothing.
 */
package com.dallaren.android.ef.settings.impl

import com.bytedance.news.common.service.manager.ServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.store.IStoreFactory
import com.dallaren.android.store.Store

object ServerSettingStore {

    private const val KEY_SETTINGS = "key_settings"

    val store: Store? = ServiceManager.getService(IStoreFactory::class.java)?.let {
        it.getStore("ex.setting.server")
    }

    val settings: String?
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this,
                changeQuickRedirect, false, 8158)
            if (result.isSupported) {
                return result.result as String?
            }
            // Returns the empty-string default when nothing has been saved yet, and null when
            // there is no store.
            return store?.getString(KEY_SETTINGS, "")
        }

    fun saveSettings(settings: String): Unit? {
        val result = PatchProxy.proxy(arrayOf<Any>(settings), this,
            changeQuickRedirect, false, 8159)
        if (result.isSupported) {
            return result.result as Unit?
        }
        // Returns null instead of Unit when no store exists, so a caller can tell a skipped save
        // from a completed one.
        val currentStore = store ?: return null
        currentStore.putString(KEY_SETTINGS, settings)
        return Unit
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
