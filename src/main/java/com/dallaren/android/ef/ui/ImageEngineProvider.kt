/*
 * Wraps one PictureSelector ImageEngine in a singleton and hands out that same instance through
 * getImageEngine. Each load method passes the url straight to Glide, bound to the given context.
 */
package com.dallaren.android.ef.ui

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The image engine the app hands to PictureSelector (camera, gallery and preview pages of the
 * profile and feedback screens): every picture is loaded through Glide.
 */
object ImageEngineProvider {
    private val engine = object : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        // The long-image view is not used, so the picture always goes to the plain ImageView. The
        // callback, when given, is told to hide its loading state as soon as the Glide request
        // starts, not when the image arrives.
        override fun loadImage(
            context: Context, url: String, imageView: ImageView,
            longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
        ) {
            Glide.with(context).load(url).into(imageView)
            callback?.onHideLoading()
        }

        // Folder covers and grid thumbnails are center-cropped to fill the view. Both loadImage
        // variants keep Glide's default scaling.
        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }
    }

    @JvmStatic
    fun getImageEngine(): ImageEngine = engine
}
