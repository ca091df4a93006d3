/*
 * Collects a fill colour and a corner radius through chained setters, and each build makes a new
 * rectangular GradientDrawable from them.
 */
package com.dallaren.android.ui.drawable.builder

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * The UI kit's shape-drawable builder: a filled rectangle with rounded corners.
 */
class DrawableBuilder {
    private var solidColor = 0
    private var cornerRadius = 0f

    fun solidColor(color: Int) = apply { solidColor = color }

    fun cornerRadius(radius: Float) = apply { cornerRadius = radius }

    fun build(): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(solidColor)
        // The label is needed because inside apply a bare cornerRadius means the drawable's own
        // property.
        cornerRadius = this@DrawableBuilder.cornerRadius
    }
}
