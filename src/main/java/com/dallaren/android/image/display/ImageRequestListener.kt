/*
 * Passes the loader's final outcome to an optional ImageCallback and logs each success and
 * failure.
 */
package com.dallaren.android.image.display

import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bytedance.lighten.core.listener.LoggingImageListener
import com.bytedance.lighten.core.ImageInfo

class ImageRequestListener(private val callback: ImageCallback? = null) : LoggingImageListener() {

    override fun onFinalImageSet(uri: Uri?, view: View?, imageInfo: ImageInfo?, animatable: Animatable?) {
        Log.d("ImageViewEx", "success,uri:$uri")
        // The drawable is read back from the view, so it is null when the view is not an
        // ImageView. A null uri is reported as the string "null".
        callback?.onSuccess(uri.toString(), (view as? ImageView)?.drawable)
    }

    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        Log.e("ImageViewEx", "failed,uri:$uri throwable = ${throwable?.message}")
        // A missing throwable is replaced by an IllegalStateException, so the callback always
        // receives an exception with a cause.
        callback?.onFailure(uri.toString(), Exception(throwable ?: IllegalStateException("PreKImage do not know why")))
    }
}
