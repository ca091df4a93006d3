/*
 * Draws a color wash over an image that the parent view has already clipped to rounded corners.
 * The size callback keeps the mask rectangle equal to the view bounds, and onDraw paints the mask
 * after the image. The mask stays invisible until setMaskColor supplies a non-transparent color.
 */
package com.selrirex.android.common.ui.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.selrirex.android.common.ui.R

/**
 * 图片（圆角 + 遮罩）
 */
class RoundMaskImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundedImageView(context, attrs, defStyleAttr) {

    // 圆角半径（px）
    private var radius: Float

    // 遮罩画笔
    private var maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 遮罩区域
    private val maskRectF = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundMaskImageView)
        // 圆角半径资源
        radius = array.getDimensionPixelSize(R.styleable.RoundMaskImageView_radius, 0).toFloat()
        array.recycle()
        // 透明
        maskPaint.color = Color.argb(0x00, 0x00, 0x00, 0x00)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Set here rather than in onDraw, so the rectangle follows every resize without allocating
        // during drawing.
        maskRectF.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    /**
     * 设置遮罩颜色
     * @param maskColor 颜色
     */
    fun setMaskColor(maskColor: Int) {
        maskPaint.color = maskColor
        // Redraws so that the new color shows at once.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This runs after super.onDraw, so the mask covers the image and stays inside the rounded
        // clip the parent left on the canvas.
        canvas.drawRoundRect(maskRectF, radius, radius, maskPaint)
    }
}
