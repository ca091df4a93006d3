/*
 * Extension functions load images into an ImageView through ImageLoader's Glide request builders;
 * if the view's context is no longer alive, they only log. The path loader reads a local File, can
 * round its corners from a dp radius, and logs the outcome through PathRequestListener. The URL
 * loader resolves the placeholder and error drawables and merges a scale-type transformation with
 * any caller transformation. It prefers a file the resource facade has already cached, otherwise
 * expands non-URL strings into full image URLs, and reports to an optional ImageLoadCallback. The
 * ImageViewEx object exposes the URL loader as a static call that takes the view first.
 */
package com.dallaren.android.ef.ui.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.news.common.service.manager.ext.getService
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.glide.extension.applyIndicator
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.UrlConverterDelegator
import com.selrirex.android.standard.ui.imageload.ImageLoader
import com.dallaren.android.util.UriUtils
import java.io.File

/**
 * 加载圆角半径为 0 的图片
 */
fun ImageView.loadImage(path: String) {
    // A radius of 0 fails the cornersInDp > 0 check, so no RoundedCorners transform is added.
    loadImageWithDp(path, 0F)
}

/**
 * 加载圆角图片
 * @param cornersInDp 圆角的 dp 大小
 */
fun ImageView.loadImageWithDp(path: String, cornersInDp: Float) {
    // When the context is dead no request is started and the view is left unchanged.
    if (ImageUtil.isContextAlive(context)) {
        val options = RequestOptions().dontAnimate()
        // 根据圆角大小设置，加载圆角图片
        if (cornersInDp > 0) {
            // dp 转 px，四舍五入
            val density = AppContextHolder.context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: 4 dp at density 2.625
            // gives 10.5 + 0.5 = 11 px.
            val rounding = (cornersInDp * density + 0.5F).toInt()
            options.transform(RoundedCorners(rounding))
        }
        // 加载路径图片
        ImageLoader.with(this).asDrawable().apply(options).listener(PathRequestListener(path)).load(File(path))
                .into(this)
    } else {
        LogDelegator.d("ImageViewEx", "context is invalid")
    }
}

/**
 * 加载网络或本地图片
 * @param crossFadeEnabled 是否图片加载出来的时候使用 crossFade 动画
 * @param placeholderImageId 占位图
 * @param errorImageId 加载错误时显示
 * @param transformation 圆角，径向模糊等各种效果
 */
fun ImageView.loadImage(url: String?,
                        width: Int = resources.displayMetrics.widthPixels / 2,
                        @DrawableRes placeholderImageId: Int = -1,
                        @DrawableRes errorImageId: Int = -1,
                        scaleType: ImageView.ScaleType? = ImageView.ScaleType.CENTER_CROP,
                        transformation: Transformation<Bitmap>? = null,
                        callback: ImageLoadCallback? = null,
                        crossFadeEnabled: Boolean = false
) {
    // Same liveness guard as the path loader; on failure only a debug log is written.
    if (ImageUtil.isContextAlive(context)) {
        var placeholderDrawable: Drawable? = null
        // -1 means no placeholder; if the resource lookup throws, the placeholder stays null and
        // the request simply has none.
        if (placeholderImageId != -1) {
            try {
                placeholderDrawable = ContextCompat.getDrawable(AppConfigDelegate.context, placeholderImageId)
            } catch (e: Exception) {
                placeholderDrawable = null
            }
        }
        var errorDrawable: Drawable? = null
        if (errorImageId != -1) {
            try {
                errorDrawable = ContextCompat.getDrawable(AppConfigDelegate.context, errorImageId)
            } catch (e: Exception) {
                errorDrawable = null
            }
        }

        // Null placeholder or error drawables are passed through as they are, which leaves those
        // slots empty.
        val requestOptions = RequestOptions()
                .placeholder(placeholderDrawable)
                .error(errorDrawable)

        // Only CENTER_CROP, FIT_CENTER and CENTER_INSIDE map to a transformation; any other scale
        // type, or null, gives none.
        var scaleTypeTransform: BitmapTransformation?
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> scaleTypeTransform = CenterCrop()
            ImageView.ScaleType.FIT_CENTER -> scaleTypeTransform = FitCenter()
            ImageView.ScaleType.CENTER_INSIDE -> scaleTypeTransform = CenterInside()
            else -> scaleTypeTransform = null
        }

        // When both exist, the scale transform runs first inside MultiTransformation, so for
        // example rounded corners are cut from the already cropped bitmap.
        if (transformation == null) {
            if (scaleTypeTransform != null) {
                requestOptions.transform(scaleTypeTransform)
            }
        } else if (scaleTypeTransform != null) {
            requestOptions.transform(MultiTransformation(scaleTypeTransform, transformation))
        } else {
            requestOptions.transform(transformation)
        }

        // Any exception while building or starting the request is caught and logged, so a bad url
        // never crashes the caller.
        try {
            // 优先使用资源管理器中已缓存的文件
            val facadeApi = if (url != null) getService(IResourceFacadeApi::class) else null
            // The facade is asked only for a non-null url and only if the service exists, with the
            // url's prefix stripped before the lookup.
            val cachedFile = if (url != null && facadeApi != null) facadeApi.fetchResource(context, UriUtils.stripUrlPrefix(url)) else null
            LogDelegator.d("ImageViewEx", "cachedFile $cachedFile")
            val requestBuilder = if (cachedFile == null) {
                // Non-empty strings that are not full URLs are expanded by UrlConverterDelegator;
                // null, empty and full URLs are loaded unchanged.
                val urlReal = if (!url.isNullOrEmpty() && !UriUtils.isUrl(url)) {
                    UrlConverterDelegator.fetchWholeUrlForImage(url)
                } else {
                    url
                }
                // Cross-fade and the width override apply only on this network path; a cached file
                // is loaded through withDefault without either.
                ImageLoader.with(context).load(urlReal)
                        .crossFade(crossFadeEnabled)
                        .override(width)
            } else {
                ImageLoader.withDefault(context).load(cachedFile)
            }
            // The placeholder is shown as a thumbnail request carrying the same transformation, so
            // its shape matches the final image.
            if (placeholderDrawable != null && transformation != null) {
                // 占位图和错误图也应用同样的 transformation
                requestBuilder.thumbnail(createDrawableRequest(placeholderDrawable, transformation))
            }
            if (errorDrawable != null && transformation != null) {
                // The error fallback gets the same transformation as a full request.
                requestBuilder.error(createDrawableRequest(errorDrawable, transformation))
            }
            // The indicator is enabled only when admin mode and debug are both on.
            requestBuilder.apply(requestOptions)
                    .applyIndicator(AppConfigDelegate.isAdminMode && AppConfigDelegate.isDebug)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable, model: Any?, target: Target<Drawable>?,
                                                     dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            // The callback receives the original url, not the expanded or cached
                            // source that was actually loaded.
                            callback?.onLoadSuccess(url, resource)
                            // Returning false lets the loader still set the drawable into the
                            // view.
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?,
                                                  isFirstResource: Boolean): Boolean {
                            // A null GlideException is replaced, so the callback always gets a
                            // non-null exception.
                            callback?.onLoadFailure(url, e ?: IllegalStateException("glide do not now why"))
                            return false
                        }

                    })
                    .into(this)
        } catch (e: Exception) {
            LogDelegator.e("ImageViewEx", e, "loadImgFromNetWork error")
        }

    } else {
        LogDelegator.d("ImageViewEx", "context is invalid")
    }
}

/**
 * Decodes an already available drawable with the given transformation and no animation; used for
 * the thumbnail and error fallbacks.
 */
private fun ImageView.createDrawableRequest(drawable: Drawable, transformation: Transformation<Bitmap>): RequestBuilder<Drawable> {
    return ImageLoader.withDefault(context)
            .load(drawable)
            .apply(RequestOptions().dontAnimate().transform(transformation))
}

/**
 * The loaders above as their callers reach them, with the view first: `ImageViewEx.loadImage(view, url, …)`.
 */
object ImageViewEx {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?,
                  width: Int = view.resources.displayMetrics.widthPixels / 2,
                  @DrawableRes placeholderImageId: Int = -1,
                  @DrawableRes errorImageId: Int = -1,
                  scaleType: ImageView.ScaleType? = ImageView.ScaleType.CENTER_CROP,
                  transformation: Transformation<Bitmap>? = null) =
        view.loadImage(url, width, placeholderImageId, errorImageId, scaleType, transformation)
}
