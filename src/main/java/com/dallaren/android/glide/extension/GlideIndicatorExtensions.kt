/*
 * Adds an opt-in Glide transition that paints a colored badge on each loaded drawable, showing
 * where the image was loaded from.
 */
package com.dallaren.android.glide.extension

import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

fun <T : Drawable?> RequestBuilder<T>.applyIndicator(enable: Boolean): RequestBuilder<T> {
    return if (enable) {
        this.transition(DrawableTransitionOptions.with(IndicatorTransitionFactory))
    } else {
        this
    }
}
