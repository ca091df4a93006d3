package com.dallaren.android.ef.facetime.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of the whole view with rounded corners of the given radius (px), so a view that clips to
 * its outline (the camera preview) shows rounded corners.
 */
class RoundCornerOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
