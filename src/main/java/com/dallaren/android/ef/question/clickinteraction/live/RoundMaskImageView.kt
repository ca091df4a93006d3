/*
 * Image view that paints a rounded-rectangle colour layer over its image. The layer covers the
 * whole view and uses the parent's mRadius for its corners. It starts transparent, so it stays
 * invisible until setMaskColor sets a colour, and onSizeChanged keeps its bounds in step with the
 * view's size.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.widget.RoundImageView

internal class RoundMaskImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : RoundImageView(context, attrs, defStyleAttr) {


    private var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskRectF = RectF()

    init {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.ef_question_RoundMaskImageView)

        maskPaint.color = Color.TRANSPARENT

        typeArray.recycle()
    }



    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Covers the full view, e.g. a 120x80 view gets a mask rect from 0,0 to 120,80.
        maskRectF.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setMaskColor(color: Int) {
        maskPaint.color = color
        // Redraws at once so the new mask colour shows without waiting for another layout pass.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Runs before the mask is drawn so the mask sits on top of the image.
        super.onDraw(canvas)

        canvas.drawRoundRect(maskRectF, mRadius.toFloat(), mRadius.toFloat(), maskPaint)
    }
}
