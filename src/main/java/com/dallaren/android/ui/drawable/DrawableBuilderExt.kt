/*
 * Turns a colour resource and a dimension resource into a rounded-rectangle drawable by resolving
 * both through AppConfigDelegate's context and passing them to the builder's setters before build.
 */
package com.dallaren.android.ui.drawable

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ui.drawable.builder.DrawableBuilder

/** Builds the rounded rectangle from a colour and a corner-radius resource. */
fun DrawableBuilder.build(@ColorRes colorRes: Int, @DimenRes radiusRes: Int): Drawable {
    val context = AppConfigDelegate.context
    // getDimension gives the size in pixels as a Float, which is what cornerRadius takes.
    return solidColor(ContextCompat.getColor(context, colorRes))
        .cornerRadius(context.resources.getDimension(radiusRes))
        .build()
}
