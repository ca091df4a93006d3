package com.dallaren.android.image

import android.content.Context

import com.dallaren.android.image.cache.ImageCache
import com.dallaren.android.image.util.ImageUtils

import java.io.File

object PreKImageCacheManager {
    private var delegate: ImageCache? = null

    // Uses the delegate's cache key only when the url does not pass the check; otherwise keeps the url.
    fun resolveCacheUrl(url: String): String {
        return delegate?.let {
            if (ImageUtils.isValidUrl(url)) null else it
        }?.toCacheKey(url) ?: url
    }

    /**
     * Returns null while no delegate is set.
     */
    fun getCachedFile(url: String, context: Context): File? {
        return delegate?.getCacheFile(url, context)
    }

    /**
     * Always false, whatever delegate is set.
     */
    fun isDiskCacheEnabled(): Boolean = false
}
