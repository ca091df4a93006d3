package com.dallaren.android.network

import androidx.annotation.FloatRange
import com.bytedance.news.common.service.manager.IService

/**
 * Adds a resize suffix to an image URL (a width or height in pixels, or a share of the screen).
 */
interface IImageUrlPacker : IService {
    fun height(heightPx: Int, url: String): String

    fun screenHeightPercent(@FloatRange(from = 0.0, to = 1.0) ratio: Float, url: String): String

    fun screenWidthPercent(@FloatRange(from = 0.0, to = 1.0) ratio: Float, url: String): String

    fun width(widthPx: Int, url: String): String
}
