/*
 * Turns LoaderOptions into a PreKImageLoader request and binds it to an ImageView. The outcome is
 * reported through the options' bitmap callback. loadImage picks one image source and applies
 * optional shape, size, scale, error and placeholder settings to the request. It binds the request
 * only when the target view is an ImageView. LoadCallback holds the options so its success and
 * failure hooks can reach the caller's callback.
 */
package com.ss.android.eduminigame.init.dependency.loader

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.core.listener.LoggingImageListener as c
import com.bytedance.lighten.core.ImageInfo as k
import com.bytedance.lighten.core.LoadRequest as p
import com.dallaren.android.image.PreKImageLoader
import com.dallaren.android.image.display.bindRequest
import com.dallaren.android.image.util.ImageUtils
import com.tt.xs.essential.LoaderOptions

class ImageLoaderImpl : ImageLoader {

  /**
   * Bridges load events to options.bitmapLoadCallBack; when that callback is null, both hooks do
   * nothing.
   */
  class LoadCallback(
    private val request: p,
    private val options: LoaderOptions
  ) : c() {
    // Called when the image has been loaded and set
    override fun onFinalImageSet(
      uri: Uri?,
      view: View?,
      imageInfo: k?,
      animatable: Animatable?
    ) {
      options.bitmapLoadCallBack?.onSuccess()
    }

    // Called when loading the image failed
    override fun onFailure(uri: Uri?, view: View?, e: Throwable?) {
      // The cause is always wrapped in a new Exception, and a null cause is replaced, so onFail
      // never gets a null cause.
      options.bitmapLoadCallBack?.onFail(
        Exception(
          e ?: IllegalStateException("PreKImage do not know why")
        )
      )
    }
  }


  override fun loadImage(context: Context, options: LoaderOptions?) {
    // Null options mean no request is made and no callback is fired.
    if (options == null) return

    // Sources are tried in the order url, file, drawableResId, uri. With both url and file set,
    // only url is loaded. With none set, the request is null and nothing further happens.
    val request: p? = when {
      options.url != null -> {
        PreKImageLoader.load(options.url)
      }
      options.file != null -> {
        PreKImageLoader.load(options.file)
      }
      options.drawableResId != 0 -> {
        PreKImageLoader.load(options.drawableResId)
      }
      options.uri != null -> {
        PreKImageLoader.load(options.uri)
      }
      else -> null
    }
    request?.apply {

      // An angle of 0 skips the circle options entirely.
      if (options.bitmapAngle != 0f) {
        a(ImageUtils.createCircleOptions(options.bitmapAngle))
      }

      // Size is applied only when both dimensions are positive; for example, width 200 with height
      // 0 leaves the size unset.
      if (options.targetHeight > 0 && options.targetWidth > 0) {
        E(options.targetWidth, options.targetHeight)
      }

      when {
        // Only the first set flag applies: isCenterInside beats isCenterCrop, which beats isFitXY.
        // With none set, the scale type is left as it was.
        options.isCenterInside -> {
          a(ScaleType.CENTER_INSIDE)
        }
        options.isCenterCrop -> {
          a(ScaleType.CENTER_CROP)
        }
        options.isFitXY -> {
          a(ScaleType.FIT_XY)
        }
        else -> {
        }
      }

      // A value of 0 means no error resource, so the step is skipped.
      if (options.errorResId != 0) {
        cf(options.errorResId)
      }

      options.placeholder?.let {
        j(it)
      }

      // For a null or non-ImageView target, the request is never bound and LoadCallback is never
      // attached, so the caller's callback is not notified.
      val targetView = options.targetView
      (targetView as? ImageView)?.let {
        bindRequest(it)
      }?.a(
        LoadCallback(this, options = options)
      )
    }
  }
}
