/*
 * Starts image loads into an ImageView, from either a drawable resource or a URL. Both entry
 * points first check that the view's context is alive and skip the load if it is not. When no
 * scale type is given, they take one from the view. For a URL, a file already in the cache
 * replaces the remote request, and the chosen source is recorded. With disk caching on, a
 * transformation uses that source to draw an indicator on the bitmap. Results go to
 * ImageRequestListener, except for CircleImageView targets.
 */
package com.dallaren.android.image.display

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.load.DataSource
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.core.listener.BitmapCallback
import com.bytedance.lighten.core.listener.BitmapHolder
import com.bytedance.lighten.core.listener.ProducerContext
import com.bytedance.lighten.core.listener.Transformation
import com.dallaren.android.image.PreKImageCacheManager
import com.dallaren.android.image.PreKImageLoader
import com.dallaren.android.image.util.ImageUrlResizer
import com.dallaren.android.image.util.ImageUtils
import com.dallaren.android.image.util.IndicatorDrawableWrapper
import de.hdodenhof.circleimageview.CircleImageView

fun loadResource(
    view: ImageView,
    @DrawableRes resId: Int,
    options: CircleOptions? = null,
    type: ScaleType? = null
) {
    // A destroyed or finishing Activity fails this check, so nothing is requested for its views.
    if (!ImageUtils.isContextAlive(view.context)) {
        Log.d("ImageViewEx", "context is invalid")
        return
    }
    // resolveScaleType returns null for SmartImageView, so resolvedType can be null here.
    val resolvedType = type ?: ImageUtils.resolveScaleType(view)
    PreKImageLoader.load(resId).bindRequest(view).a(resolvedType).a(options).a(ImageRequestListener())
}

fun loadUrl(
    view: ImageView,
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null,
    options: CircleOptions? = null,
    type: ScaleType? = null,
    callback: ImageCallback? = null
) {
    if (!ImageUtils.isContextAlive(view.context)) {
        Log.d("ImageViewEx", "context is invalid")
        return
    }
    // A null URL is not rejected; it goes through cache lookup and loading as an empty string.
    val realUrl = url ?: ""
    val resolvedType = type ?: ImageUtils.resolveScaleType(view)
    val cacheUrl = PreKImageCacheManager.resolveCacheUrl(realUrl)

    val cachedFile = PreKImageCacheManager.getCachedFile(cacheUrl, view.context)
    // Only an uncached URL gets a width suffix, based on the view's current width. Example: width
    // 300 and ".../a.png" become ".../a.png~300x0.image". A view that has not been laid out yet
    // has width 0, which gives "~0x0.image".
    val loadRequest = if (cachedFile == null) {
        PreKImageLoader.load(ImageUrlResizer.width(view.width, cacheUrl))
    } else {
        PreKImageLoader.load(cachedFile)
    }
    // dataSource is used only by the indicator transformation below. It always matches the branch
    // that built loadRequest.
    val dataSource = if (cachedFile == null) {
        DataSource.REMOTE
    } else {
        DataSource.LOCAL
    }
    loadRequest.bindRequest(view).apply {
        placeholder?.let { a(it, resolvedType) }
        error?.let { b(it, resolvedType) }
        options?.let { a(it) }
        // 图片来源标识图添加
        if (PreKImageCacheManager.isDiskCacheEnabled()) {
            // Redraws the decoded bitmap through IndicatorDrawableWrapper, which overlays a corner
            // triangle colored by dataSource. A null bitmap gives a null result. The key is a
            // fixed string for both remote and local sources.
            a(object : Transformation {
                override fun transform(bitmap: Bitmap?, producerContext: ProducerContext?): BitmapHolder {
                    return object : BitmapHolder {
                        override fun getBitmap(): Bitmap? {
                            return bitmap?.let {
                                return IndicatorDrawableWrapper(
                                    BitmapDrawable(it),
                                    dataSource
                                ).toBitmap()
                            }
                        }
                    }
                }

                override fun getKey(): String {
                    return "ImageIndicator"
                }
            })
        }
        a(resolvedType)
        // A CircleImageView gets its bitmap set directly, and failures are ignored. For these
        // views the caller's ImageCallback is never called.
        if (view is CircleImageView) {
            a(object: BitmapCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    bitmap?.let {
                        view.setImageBitmap(it)
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                }

            })
        } else {
            a(ImageRequestListener(callback))
        }
    }
}
