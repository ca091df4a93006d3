/*
 * Draws a filled bulge in a fixed colour that grows leftward from the view's right edge by the
 * current offset. setOffset stores the offset and requests a redraw. onDraw rebuilds one reused
 * path from the current size and offset on every pass.
 */
package com.dallaren.android.uikit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SlideReleaseView : View {
    companion object{
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Pixels the bulge reaches in from the right edge. A value of 0 draws a shape with no area.
     */
    private var mOffset = 0
    private var mPaint: Paint? = null
    val path = Path()

    constructor(context: Context?) : super(context) { initView() }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { initView() }

    private fun initView() {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13141).isSupported && return

        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#f1f1f1")
        mPaint = paint
    }

    fun setOffset(offset: Int) {
        PatchProxy.proxy(arrayOf(offset) , this, changeQuickRedirect, false, 13142).isSupported && return
        mOffset = offset
        invalidate()
    }

    @SuppressLint("CI_DrawAllocation", "DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        PatchProxy.proxy(arrayOf(canvas) , this, changeQuickRedirect, false, 13143).isSupported && return
        super.onDraw(canvas)

        val w = width
        val h = height

        // Bulge from the right edge towards the left by mOffset, peaking at half height.
        path.reset()
        path.moveTo(w.toFloat(), 0f)
        // Upper half runs from the top-right corner to the tip at (w - mOffset, h/2). The control
        // points make the curve leave the edge vertically and meet the tip vertically, giving a
        // rounded point; for example, w 100, h 200 and offset 30 put the tip at (70, 100).
        path.cubicTo(w.toFloat(), h * .265f, (w - mOffset).toFloat(), h * .324f, (w - mOffset).toFloat(), h * .5f)
        // Lower half mirrors the upper curve about half height and ends at the bottom-right
        // corner. Filling the unclosed path closes it along the right edge.
        path.cubicTo((w - mOffset).toFloat(), h * .676f, w.toFloat(), h * .735f, w.toFloat(), h.toFloat())

        mPaint?.let {
            canvas.drawPath(path, it)
        }
    }

}
