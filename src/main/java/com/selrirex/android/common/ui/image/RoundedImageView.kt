/*
 * Clips an ImageView to a rounded rectangle in which each corner has its own radius, and can fill
 * that shape with a color behind the image. initAttrs reads the radii and fill color once, during
 * construction. onDraw rebuilds the outline from the current size on every frame, clips the canvas
 * to it, fills it, and then lets ImageView draw the bitmap inside the clip.
 */
package com.selrirex.android.common.ui.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import com.selrirex.android.common.ui.R
import com.dallaren.android.ui.view.getDimensionPixelSize

/**
 * 通用的圆角ImageView
 */
open class RoundedImageView : ImageView {
    /**
     * Corner radii in pixels. They stay 0 when no attributes are given, which yields square
     * corners.
     */
    private var topLeftRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f
    private var topRightRadius = 0f
    private var path = Path()
    /**
     * Fill paint for the outline. It is transparent unless roundPathColor is set.
     */
    private var paint = Paint()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = Color.argb(0x00, 0x00, 0x00, 0x00)
        // With no XML attributes, every radius stays 0 and the fill stays transparent, so the view
        // behaves like a plain ImageView.
        if (attrs == null) {
            return
        }

        var typeArray: TypedArray? = null
        try {
            typeArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
            // An attribute that is absent falls back to the library's default left or right radius
            // resource, not to 0.
            bottomLeftRadius = typeArray.getDimension(
                R.styleable.RoundedImageView_bottomLeftRadius,
                getDimensionPixelSize(R.dimen.default_book_left_radius).toFloat()
            )
            topLeftRadius = typeArray.getDimension(
                R.styleable.RoundedImageView_topLeftRadius,
                getDimensionPixelSize(R.dimen.default_book_left_radius).toFloat()
            )
            bottomRightRadius = typeArray.getDimension(
                R.styleable.RoundedImageView_bottomRightRadius,
                getDimensionPixelSize(R.dimen.default_book_right_radius).toFloat()
            )
            topRightRadius = typeArray.getDimension(
                R.styleable.RoundedImageView_topRightRadius,
                getDimensionPixelSize(R.dimen.default_book_right_radius).toFloat()
            )
            // A missing color gives 0, which is fully transparent, so nothing visible is filled.
            paint.color = typeArray.getColor(R.styleable.RoundedImageView_roundPathColor, 0)
        } catch (e: Exception) {
        } finally {
            // Recycled in finally so the TypedArray is released even when reading throws.
            typeArray?.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // The path starts on the top edge where the top-right arc begins and runs clockwise. For
        // example, at width 100 with radius 10 it moves to (90,0) and sweeps from 270° through the
        // box (80,0,100,20) to (100,10).
        path.moveTo(width - topRightRadius, 0f)
        path.arcTo(width - topRightRadius * 2, 0f, width.toFloat(), topRightRadius * 2, 270f, 90f, false)
        path.lineTo(width.toFloat(), height - bottomRightRadius)
        path.arcTo(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width.toFloat(), height.toFloat(), 0f, 90f, false)
        path.lineTo(bottomLeftRadius, height.toFloat())
        path.arcTo(0f, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height.toFloat(), 90f, 90f, false)
        path.lineTo(0f, topLeftRadius)
        // A radius of 0 collapses its arc box to a single point, so that corner becomes a sharp
        // right angle.
        path.arcTo(0f, 0f, topLeftRadius * 2, topLeftRadius * 2, 180f, 90f, false)
        path.close()
        // The clip stays on the canvas through super.onDraw, so the bitmap is cut to the rounded
        // shape.
        canvas.clipPath(path)
        // The fill is drawn before the image, so it only shows through transparent parts of the
        // bitmap.
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
