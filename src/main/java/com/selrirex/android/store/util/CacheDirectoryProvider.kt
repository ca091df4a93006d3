package com.selrirex.android.store.util

import android.content.Context
import java.io.File

/**
 * The app's cache root: the external cache directory when the storage is mounted and writable,
 * otherwise the internal one.
 */
object CacheDirectoryProvider {

    @JvmStatic
    fun getCacheDirectory(context: Context): File {
        val external = try {
            context.externalCacheDir
        } catch (e: Exception) {
            null
        }
        if (external != null && (external.exists() || external.mkdirs()) && external.canWrite()) {
            return external
        }
        return context.cacheDir
    }
}
