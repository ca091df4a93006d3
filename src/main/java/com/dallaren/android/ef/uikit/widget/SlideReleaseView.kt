/*
 * A view that fills a light grey bulge along its right edge. The bulge is built from two cubic
 * curves that meet at half the height, at a point pushed left by the offset. Every constructor
 * runs initView to create the fill paint. setOffset stores the new value and redraws.
 */
package com.dallaren.android.ef.uikit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class SlideReleaseView : View {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private var mPaint: Paint? = null

    private fun initView() {
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#f1f1f1")
        mPaint = paint
    }

    /**
     * This is in pixels. At 0 the path runs straight down the right edge and encloses no area, so
     * nothing visible is drawn.
     */
    private var mOffset = 0

    //曲线从右边缘向左偏移的距离
    fun setOffset(offset: Int) {
        mOffset = offset
        invalidate()
    }


    @SuppressLint("CI_DrawAllocation", "DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height

        val path = path
        path.reset()

        // The second curve mirrors the first about mid-height (0.676 = 1 − 0.324, 0.735 = 1 −
        // 0.265). With width 300, height 200 and offset 60, the tip lies at (240, 100). The FILL
        // style closes the open path back to this start point.
        path.moveTo(width * 1f, 0f)
        //C1区域
        path.cubicTo(
            width * 1f, height * 0.265f,
            width * 1f - mOffset.toFloat(), height * 0.324f,
            width * 1f - mOffset.toFloat(), height * 0.500f
        )

        //C2区域
        path.cubicTo(
            width * 1f - mOffset.toFloat(), height * 0.676f,
            width * 1f, height * 0.735f,
            width * 1f, height * 1f
        )
        // mPaint is null only before initView runs, and every constructor calls initView.
        mPaint?.let { canvas.drawPath(path, it) }
    }


    /**
     * A single Path is reused across frames, and onDraw resets it before building the shape.
     */
    val path = Path()
}
