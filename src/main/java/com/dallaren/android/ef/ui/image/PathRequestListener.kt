/*
 * Logs each load's success or failure together with the file path it was created for. Both
 * callbacks return false, so the listener never consumes the result and the loader still shows the
 * image or its error drawable.
 */
package com.dallaren.android.ef.ui.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dallaren.android.log.LogDelegator

class PathRequestListener(private val path: String) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // The exception is attached to the log only when the loader supplies one.
        if (e != null) {
            LogDelegator.e("ImageViewEx", e, "failed,path:$path")
        } else {
            LogDelegator.e("ImageViewEx", "failed,path:$path")
        }
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        LogDelegator.d("ImageViewEx", "success,path:$path")
        return false
    }
}
