/*
 * Reports scoped storage as active only on Android Q or later when the app has not kept legacy
 * external storage mode.
 */
package com.selrirex.android.store.util

import android.os.Build
import android.os.Environment

import com.selrirex.android.store.api.IScopedStorage

class ScopedStorageUtils : IScopedStorage {
    
    override fun isScopedStorage(): Boolean {
        // The version check comes first, so the legacy query, which exists only from Q, is never
        // reached on older releases.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy())
    }
}
