/*
 * A rounded image that paints a tintable rounded rectangle over its whole area after the base
 * image. The overlay uses the parent's mRadius and a rect kept equal to the view bounds by
 * onSizeChanged. It starts transparent, so nothing is visible until setMaskColor() supplies a
 * colour and forces a redraw.
 */
package com.dallaren.android.ef.question.clickinteraction

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.widget.RoundImageView

class RoundMaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundImageView(context, attrs, defStyleAttr) {
    private val maskRectF = RectF()
    private var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // 获取自定义属性
        context.obtainStyledAttributes(
            attrs, R.styleable.RoundMaskImageView
        ).recycle()
        maskPaint.color = Color.TRANSPARENT
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw, so the mask covers the image rather than sitting beneath it.
        canvas.drawRoundRect(maskRectF, mRadius, mRadius, maskPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maskRectF.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    /**
     * A translucent colour dims the image, while an opaque one hides it within the rounded bounds.
     */
    fun setMaskColor(color: Int) {
        maskPaint.color = color
        invalidate()
    }

}
