/*
 * Stateless helpers used when starting image loads. They check URLs and contexts, build circle
 * options, and translate an ImageView's scale type into the loader's ScaleType.
 */
package com.dallaren.android.image.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.loader.SmartImageView

object ImageUtils {

    // 检查地址有效
    fun isValidUrl(url: String): Boolean {
        // A URL counts as valid only if it has a non-blank host, so a relative path is rejected.
        // Any exception during parsing also gives false.
        return try {
            val uri = Uri.parse(url)
            uri.host?.isNotBlank() == true
        } catch (e: Throwable) {
            false
        }
    }

    // 检查context有效
    fun isContextAlive(context: Context?): Boolean {
        if (context == null) {
            return false // Context 为空，无效
        }

        if (context is Activity) {
            // A destroyed or finishing Activity counts as dead, which makes callers skip loading
            // into its views.
            return !context.isDestroyed && !context.isFinishing // Activity 没销毁且没结束
        }

        // 其他情况（如 Application Context），视为有效
        return true
    }

    fun createCircleOptions(borderWidth: Float): CircleOptions {
        return CircleOptions.Jo()
            .w(borderWidth)
            .Ju()
    }

    // 获取缩放类型
    fun resolveScaleType(view: ImageView): ScaleType? {
        // SmartImageView gets null, and every other view gets a mapped value.
        return if (view is SmartImageView) {
            null
        } else {
            mapScaleType(view)
        }
    }

    fun mapScaleType(view: ImageView): ScaleType {
        // MATRIX and a null scale type both map to CENTER_CROP. Every other value maps to the
        // constant with the same name.
        return when (view.scaleType) {
            ImageView.ScaleType.CENTER -> ScaleType.CENTER
            ImageView.ScaleType.CENTER_INSIDE -> ScaleType.CENTER_INSIDE
            ImageView.ScaleType.FIT_XY -> ScaleType.FIT_XY
            ImageView.ScaleType.FIT_CENTER -> ScaleType.FIT_CENTER
            ImageView.ScaleType.FIT_START -> ScaleType.FIT_START
            ImageView.ScaleType.FIT_END -> ScaleType.FIT_END
            ImageView.ScaleType.MATRIX -> ScaleType.CENTER_CROP
            ImageView.ScaleType.CENTER_CROP -> ScaleType.CENTER_CROP
            null -> ScaleType.CENTER_CROP
        }
    }
}
