/*
 * Extends ProgressBar to draw a marker for each step not yet reached, spaced evenly across the
 * width. The markers are drawn on top of the normal bar in onDraw, and their size comes from the
 * companion's pixel constants.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import com.dallaren.android.ef.ui.format.toPx

class InteractionModuleProgressTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr) {

    private val pointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    companion object {
        // Evaluated once per process and shared by all instances.
        private var HALF_WIDTH: Int = toPx(3)
        private var CORNER: Float = toPx(4).toFloat()
    }

    init {
        pointPaint.color = Color.parseColor("#FFFFD19F")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val halfHeight = height / 2f
        // One marker for each unreached step i, placed at the right edge of that step's slot; with
        // max 5, width 500 and progress 2, markers sit at 300, 400 and 500. A max of 0 draws
        // nothing.
        for (i in progress until max) {
            val c = (i + 1) * 1f / max * width
            // Each marker is 2 * HALF_WIDTH wide, 2 * CORNER tall and centered vertically.
            canvas.drawRoundRect(
                c - HALF_WIDTH, halfHeight - CORNER, c + HALF_WIDTH, halfHeight + CORNER,
                CORNER,
                CORNER,
                pointPaint)
        }
    }
}
