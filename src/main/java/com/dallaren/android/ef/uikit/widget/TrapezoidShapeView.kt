/*
 * Draws a filled trapezoid whose top edge lies at y 0 and whose bottom edge lies at the screen
 * height. Each edge is placed by its distance from the right screen edge and by its width.
 * Construction reads the four dimensions and a color resource from XML attributes, builds the path
 * once in screen coordinates and wraps it in a ShapeDrawable. onSizeChanged then sets the drawable
 * bounds to the view size, and onDraw only draws that drawable. Setting the public properties
 * after construction does not rebuild the path.
 */
package com.dallaren.android.ef.uikit.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dallaren.android.ef.uikit.R
import com.dallaren.android.ui.ScreenUtils

class TrapezoidShapeView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Assigned in init, so it exists before onSizeChanged or onDraw can run.
     */
    lateinit var mTrapezoid: ShapeDrawable
    /**
     *
     * 上底右侧相对于屏幕右侧的宽度
     */
    var topRightMargin: Int = 0
    /**
     * 上底的宽度
     */
    var topWidth: Int = 0
    /**
     *
     * 下底右侧相对于屏幕右侧的宽度
     */
    var bottomRightMargin: Int = 0
    /**
     * 下底的宽度
     */
    var bottomWidth: Int = 0
    /**
     * 背景色
     */
    @ColorRes
    var bgColorRes: Int = android.R.color.transparent

    /**
     * Property initializers run before this block, so bgColorRes already holds transparent when it
     * serves as the fallback for the attribute lookup.
     */
    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            var typedArray: TypedArray? = null
            try {
                typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.TrapezoidShapeView)
                topRightMargin = typedArray.getDimensionPixelSize(R.styleable.TrapezoidShapeView_topRightMargin,0)
                topWidth = typedArray.getDimensionPixelSize(R.styleable.TrapezoidShapeView_topWidth, 0)
                bottomRightMargin = typedArray.getDimensionPixelSize(R.styleable.TrapezoidShapeView_bottomRightMargin,0)
                bottomWidth = typedArray.getDimensionPixelSize(R.styleable.TrapezoidShapeView_bottomWidth, 0)
                // A missing attribute keeps the current value, which is transparent unless
                // changed.
                bgColorRes = typedArray.getResourceId(R.styleable.TrapezoidShapeView_bgColorRes, bgColorRes)
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                typedArray?.recycle()
            }
        }

        val path = Path()
        // The path uses the full screen size rather than the view size, and PathShape later scales
        // it to the bounds.
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        // Example: width 1080 and topRightMargin 100 give topRight 980; with topWidth 200,
        // topLeft is 780.
        val topRight = width - topRightMargin
        // With a zero margin and a zero width, both x values fall on the right screen edge. A
        // width larger than the space to its left gives a negative x.
        val topLeft = topRight - topWidth
        val bottomRight = width - bottomRightMargin
        val bottomLeft = bottomRight - bottomWidth

        // Vertices run top-left, top-right, bottom-right, bottom-left and back to the start, which
        // closes the outline.
        path.moveTo(topLeft.toFloat(), 0f)
        path.lineTo(topRight.toFloat(), 0f)
        path.lineTo(bottomRight.toFloat(), height.toFloat())
        path.lineTo(bottomLeft.toFloat(), height.toFloat())
        path.lineTo(topLeft.toFloat(), 0f)

        // The standard size equals the screen size, so a 540x960 view on a 1080x1920 screen halves
        // every coordinate.
        mTrapezoid = ShapeDrawable(PathShape(path, width.toFloat(), height.toFloat())).apply {
            // The 1 px stroke is centred on the outline, so the fill grows by about half a pixel
            // on each side.
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 1f
            paint.color = ContextCompat.getColor(context, bgColorRes)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The bounds follow every size change, so the shape always stretches over the whole view.
        mTrapezoid.setBounds(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas?) {
        // The canvas is nullable in this signature, and a null canvas skips drawing.
        canvas?.let {
            mTrapezoid.draw(it)
        }
    }
}
