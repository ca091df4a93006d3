/*
 * Draws a round-capped ring arc that starts at 12 o'clock and sweeps counterclockwise. Its length
 * shrinks as progress grows, so it shows the part that remains. Stroke width, colors, the
 * full-ring option and the maximum come from XML attributes, and only progress, maximum and
 * progress color can be changed in code. Every progress or maximum change recomputes sweepAngle
 * and requests a redraw.
 */
package com.dallaren.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dallaren.android.ui.R

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0
    private var maxProgress = 360
    /**
     * Stays 0 until a progress setter runs, so a freshly inflated view draws no arc.
     */
    private var sweepAngle = 0F
    private var progressColor = 0xFF0000FF.toInt()
    private var fullProgressColor = 0xFF0000FF.toInt()
    private var showFullProgress = false

    init {
        progressPaint.style = Paint.Style.STROKE
        // Overwritten in onDraw before every arc, so this color is never what is shown.
        progressPaint.color = Color.BLUE
        progressPaint.strokeCap = Paint.Cap.ROUND
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CircleProgressView)
            progressPaint.strokeWidth =
                typedArray.getDimension(R.styleable.CircleProgressView_strokeWidth, 4f)
            progressColor = typedArray.getColor(R.styleable.CircleProgressView_progressColor, 0xFF0000FF.toInt())
            showFullProgress = typedArray.getBoolean(R.styleable.CircleProgressView_showFullProgress, false)
            fullProgressColor = typedArray.getColor(R.styleable.CircleProgressView_fullProgressColor, 0xFF0000FF.toInt())
            // Default of 360 makes progress equal to degrees consumed.
            maxProgress = typedArray.getInt(R.styleable.CircleProgressView_maxProgress, 360)
            typedArray.recycle()
        }
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max
        reCalculateSweepAngle()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        reCalculateSweepAngle()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        invalidate()
    }

    fun resetProgress() {
        progress = 0
        reCalculateSweepAngle()
    }

    private fun reCalculateSweepAngle() {
        // Float math avoids integer truncation. For example, progress 25 of max 100 gives 360 - 90
        // = 270 degrees left, and progress equal to max gives 0.
        sweepAngle = 360F - progress * 360F / maxProgress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background is drawn as a full ring under the progress arc, whatever maxProgress is.
        if (showFullProgress) {
            progressPaint.color = fullProgressColor
            drawArc(canvas, 360F)
        }
        progressPaint.color = progressColor
        drawArc(canvas, sweepAngle)
    }

    private fun drawArc(canvas: Canvas, angle: Float) {
        // The oval is inset by half the stroke so the stroke stays inside the view; a non-square
        // view yields an ellipse.
        canvas.drawArc(
            0F + progressPaint.strokeWidth / 2,
            0F + progressPaint.strokeWidth / 2,
            width - progressPaint.strokeWidth / 2,
            height - progressPaint.strokeWidth / 2,
            -90F,
            -angle,
            false,
            progressPaint
        )
    }
}
