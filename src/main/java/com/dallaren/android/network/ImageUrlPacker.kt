/*
 * Singleton that forwards four image-URL sizing calls to the IImageUrlPacker registered with
 * SafeServiceManager, unless a PatchProxy redirect answers first. Each method passes its arguments
 * to PatchProxy.proxy. When the result is supported, its value is cast to String and returned.
 * Otherwise the delegate handles the call with the same arguments.
 */
package com.dallaren.android.network

import androidx.annotation.FloatRange
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ImageUrlPacker: IImageUrlPacker {

    /**
     * Looked up once when the object first loads; a null or wrongly typed service makes this cast
     * throw then, not on a later call.
     */
    private val delegated: IImageUrlPacker =
        SafeServiceManager.getService(IImageUrlPacker::class) as IImageUrlPacker
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun height(heightPx: Int, url: String): String {
        val proxyResult =
            PatchProxy.proxy(arrayOf(heightPx, url), this, changeQuickRedirect, false, 10647)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.height(heightPx, url)
    }

    /**
     * The 0.0 to 1.0 range is a lint annotation only; nothing here checks ratio before it reaches
     * the patch or the delegate.
     */
    override fun screenHeightPercent(@FloatRange(from = 0.0, to = 1.0) ratio: Float, url: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf(ratio, url), this, changeQuickRedirect, false, 10648)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.screenHeightPercent(ratio, url)
    }

    override fun screenWidthPercent(@FloatRange(from = 0.0, to = 1.0) ratio: Float, url: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf(ratio, url), this, changeQuickRedirect, false, 10649)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.screenWidthPercent(ratio, url)
    }

    override fun width(widthPx: Int, url: String): String {
        val proxyResult =
            PatchProxy.proxy(arrayOf(widthPx, url), this, changeQuickRedirect, false, 10650)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.width(widthPx, url)
    }
}
