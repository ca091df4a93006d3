/*
 * Receives the outcome of an image load, together with the requested path.
 */
package com.dallaren.android.ef.ui.image

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
    fun onLoadSuccess(path: String?, drawable: Drawable)

    fun onLoadFailure(path: String?, ex: Exception)
}
