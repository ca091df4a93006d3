/*
 * Adds a size-and-webp suffix to image URLs, with the size given in pixels or as a fraction of the
 * screen. Each public method returns the URL unchanged if it already ends with a size suffix, so
 * repeated packing never stacks suffixes. Otherwise imageResize picks the suffix form based on
 * whether UrlConverterDelegator classifies the URL as an imagex URL.
 */
package com.dallaren.android.ef.network

import androidx.annotation.FloatRange
import com.dallaren.android.network.IImageUrlPacker
import com.dallaren.android.network.UrlConverterDelegator
import com.dallaren.android.ui.ScreenUtils
import java.util.regex.Pattern

object ImageUrlPackerImpl : IImageUrlPacker {
    @JvmStatic
    fun getInst(): ImageUrlPackerImpl = this

    override fun width(widthPx: Int, url: String): String {
        if (hasSuffix(url)) {
            return url
        }
        // The dimension that is not given is passed as 0. For example, width 300 on a non-imagex
        // "a.jpg" gives "a.jpg~300x0.webp".
        return imageResize(url, widthPx = widthPx)
    }

    override fun height(heightPx: Int, url: String): String {
        if (hasSuffix(url)) {
            return url
        }

        return imageResize(url, heightPx = heightPx)
    }

    override fun screenWidthPercent(@FloatRange(from = 0.0, to = 1.0) ratio: Float, url: String): String {
        if (hasSuffix(url)) {
            return url
        }
        val screenWidth = ScreenUtils.getScreenWidth()
        // For example, a 1080 px wide screen with ratio 0.5 gives 540. The product is truncated
        // toward zero by toInt.
        return imageResize(url, widthPx = (screenWidth * ratio).toInt())
    }

    override fun screenHeightPercent(@FloatRange(from = 0.0, to = 1.0) ratio: Float, url: String): String {
        if (hasSuffix(url)) {
            return url
        }
        val screenHeight = ScreenUtils.getScreenHeight()
        return imageResize(url, heightPx = (screenHeight * ratio).toInt())
    }

    private fun imageResize(url: String, widthPx: Int = 0, heightPx: Int = 0): String {
        if (!UrlConverterDelegator.isImagexUrl(url)) {
            // Non-imagex URLs get "~WxH.webp" and imagex URLs get ":W:H.webp". hasSuffix
            // recognises both forms.
            return "$url~${widthPx}x${heightPx}.webp"
        } else {
            return "$url:${widthPx}:${heightPx}.webp"
        }
    }

    /**
     * 检查路径是否已有~，防止重复使用
     */
    private fun hasSuffix(url: String): Boolean {
        // Matches e.g. "a.jpg~300x0.webp" or "a.jpg:300:0.webp". The whole URL must match.
        return Pattern.compile(".*(~\\d+x\\d+|:\\d+:\\d+)\\..*").matcher(url).matches()
    }
}
