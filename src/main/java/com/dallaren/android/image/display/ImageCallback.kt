/*
 * Receives the result of a URL image load: a drawable on success, an exception on failure.
 */
package com.dallaren.android.image.display

import android.graphics.drawable.Drawable

interface ImageCallback {
    fun onSuccess(url: String, drawable: Drawable?)
    fun onFailure(url: String, e: Exception)
}
