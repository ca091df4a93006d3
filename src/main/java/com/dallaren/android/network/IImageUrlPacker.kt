package com.dallaren.android.network

import androidx.annotation.FloatRange
import com.bytedance.news.common.service.manager.IService

/**
 * Rewrites an image URL to ask the CDN for a given width, height or share of the screen.
 * Written from its implementer ImageUrlPackerImpl and the ImageUrlPacker delegator.
 */
interface IImageUrlPacker : IService {
    fun width(widthPx: Int, url: String): String
    fun height(heightPx: Int, url: String): String
    fun screenWidthPercent(@FloatRange(from = 0.0, to = 1.0) ratio: Float, url: String): String
    fun screenHeightPercent(@FloatRange(from = 0.0, to = 1.0) ratio: Float, url: String): String
}
