/*
 * Persists the last log upload time as a Long under the key alog_last_upload, in the preference
 * store named monitor_impl.
 */
package com.dallaren.android

import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryLocator

object ALogUploadTimeStore {

    /**
     * The store is fetched on first use; if there is no store factory, it stays null.
     */
    private val monitorStore by lazy {
        StoreFactoryLocator.getStoreFactory()?.getISharedPreferences("monitor_impl")
    }

    private val store: Store?
        get() = monitorStore

    /**
     * With no store, reads give 0 and writes are dropped.
     */
    var lastUploadTime: Long
        get() = store?.getLong("alog_last_upload", 0L) ?: 0L
        set(value) {
            store?.putLong("alog_last_upload", value)
        }
}
