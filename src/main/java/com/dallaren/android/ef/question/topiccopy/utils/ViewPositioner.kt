/*
 * Positions a view so that its measured center lands on a given point, offset down by topMargin,
 * through its margin layout params.
 */
package com.dallaren.android.ef.question.topiccopy.utils

import android.view.View
import android.view.ViewGroup

object ViewPositioner {
    fun placeCentered(view: View, x: Float, y: Float, topMargin: Int) {
        // Views not yet measured are skipped. For a view 100 pixels wide at x = 300, the start
        // margin becomes 250.
        if(view.measuredWidth <= 0) return
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = (x - view.measuredWidth / 2).toInt()
            this.topMargin = (y - view.measuredHeight / 2).toInt() + topMargin
        }.also {
            view.layoutParams = it
            view.invalidate()
        }
    }
}
