/*
 * Describes one image load for a context and URL, and turns it into a request builder sized to a
 * given width. Callers set caching first and then call loadWithWidth, which asks the
 * IImageUrlPacker service for the width-specific URL and hands it to ImageLoader. The caching flag
 * is read only at that moment, so changing it later does not alter builders already returned.
 */
package com.dallaren.android.ef.ui.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.CheckResult
import androidx.annotation.NonNull
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selrirex.android.standard.ui.imageload.ImageLoader
import com.selrirex.android.standard.ui.imageload.GlideRequestBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.network.IImageUrlPacker

class ImageRequest(private val context: Context, private val url: String) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Defaults to on; only loadWithWidth reads it.
     */
    private var cacheEnabled = true

    /**
     * Returns this request for chaining in every case. With caching off, the request that
     * loadWithWidth gives skips the memory and disk caches.
     */
    fun setCacheEnabled(enabled: Boolean): ImageRequest {
        val result = PatchProxy.proxy(arrayOf<Any?>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 10043)
        if (result.isSupported) {
            return result.result as ImageRequest
        }
        return apply {
            cacheEnabled = enabled
        }
    }

    @SuppressLint("CheckResult")
    @CheckResult
    @NonNull
    fun loadWithWidth(size: Int): GlideRequestBuilder<Drawable> {
        val result = PatchProxy.proxy(arrayOf<Any?>(size), this, changeQuickRedirect, false, 10045)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as GlideRequestBuilder<Drawable>
        }
        val requestManager = ImageLoader.with(context)
        // If no IImageUrlPacker service is found, the safe call yields null, and null is what gets
        // passed to load.
        val packer = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IImageUrlPacker::class)
        return requestManager.load((packer)?.width(size, url)).also {
            // Turning caching off applies skipMemoryCache(true) and DiskCacheStrategy.NONE, so the
            // image is neither served from nor written to either cache.
            if (!cacheEnabled) {
                it.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            }
        }
    }
}
