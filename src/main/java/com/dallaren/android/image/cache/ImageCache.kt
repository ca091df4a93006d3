/*
 * Maps image URLs to cache keys and finds cached files, null when absent.
 */
package com.dallaren.android.image.cache

import android.content.Context
import java.io.File

interface ImageCache {
    fun toCacheKey(url: String): String
    fun getCacheFile(url: String, context: Context): File?
}
