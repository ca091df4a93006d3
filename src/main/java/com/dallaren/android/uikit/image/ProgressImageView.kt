/*
 * Draws the current image cropped into a circle over a white view-sized square, with a gradient
 * progress arc around it. Every image setter funnels into initializeBitmap(), which turns the
 * drawable into a Bitmap and installs a clamped BitmapShader on mBitmapPaint. onMeasure() derives
 * the arc and background rectangles from the measured size. onDraw() recomputes the center-crop
 * matrix, fills the background, paints the circle with the bitmap shader, and sweeps the arc by
 * percent. Changing percent shows only after a redraw, such as one requested through clickPlay().
 */
package com.dallaren.android.uikit.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.dallaren.android.uikit.R

class ProgressImageView : AppCompatImageView {

    private lateinit var mPaint: Paint
    private lateinit var mBitmapPaint: Paint
    private var mBitmap: Bitmap? = null
    private var mBitmapShader: BitmapShader? = null
    /**
     * Read only in onDraw, where it becomes 3.6 * percent degrees, so 100 gives a full 360° ring.
     */
    var percent = 0
    /**
     * Copied into the stroke width only inside init(), while onMeasure and onDraw read it directly
     * for insets and radius.
     */
    var ringWidth = 10.0f
    /**
     * Built lazily on the first draw that has arcColors, centered on the size measured at that
     * moment, then reused.
     */
    private var shader: Shader? = null
    private var rect = RectF()
    private var backGroundRect = RectF()
    private var mBitmapWidth = 0
    private var mBitmapHeight = 0
    private val BITMAP_CONFIG = Bitmap.Config.ARGB_8888
    /**
     * A ColorDrawable is rasterized into a bitmap this many pixels square, which the shader matrix
     * then stretches over the view.
     */
    private val COLORDRAWABLE_DIMENSION = 2
    private val mShaderMatrix = Matrix()
    private val SCALE_TYPE = ImageView.ScaleType.CENTER_CROP
    private var mCircleBackgroundPaint = Paint()
    /**
     * Extra inset of the arc rectangle beyond half the ring width.
     */
    var marginWidth = 0f;
    private var ringStartColor = 0
    private var ringEndColor = 0
    /**
     * Assigned only in the attribute-reading constructor; without it the arc is drawn in mPaint's
     * solid color.
     */
    private lateinit var arcColors: IntArray

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // This constructor reads the styleable attributes; the one-argument constructor keeps the
        // field defaults.
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.circle_image_view_attr)
        marginWidth = typeArray.getFloat(R.styleable.circle_image_view_attr_margin_width, marginWidth)
        ringWidth = typeArray.getFloat(R.styleable.circle_image_view_attr_ring_width, ringWidth)
        ringStartColor =
            typeArray.getInt(R.styleable.circle_image_view_attr_ring_start_color, Color.parseColor("#C6FC66"))
        ringEndColor =
            typeArray.getInt(R.styleable.circle_image_view_attr_ring_end_color, Color.parseColor("#ABE14C"))
        typeArray.recycle()
        arcColors = intArrayOf(ringStartColor, ringEndColor)
        init()
    }

    /**
     * Must run before initializeBitmap can do work, since that method exits until mBitmapPaint
     * exists.
     */
    private fun init() {
        mPaint = Paint()
        mBitmapPaint = Paint()
        mCircleBackgroundPaint = Paint()
        mCircleBackgroundPaint.color = Color.WHITE
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = ringWidth
        mPaint.color = Color.parseColor("#ABE14C")
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeCap = Paint.Cap.ROUND
        if (drawable != null) initializeBitmap()
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        initializeBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        initializeBitmap()
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        super.setImageResource(resId)
        initializeBitmap()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        initializeBitmap()
    }

    private fun initializeBitmap() {
        // An image set by the base constructor is handled later by init(), once the paints exist.
        if (!::mBitmapPaint.isInitialized) return
        super.setScaleType(SCALE_TYPE)
        mBitmap = getBitmapFromDrawable(drawable)
        if (mBitmap == null) {
            invalidate()
            return
        } else {
            if (mBitmapPaint == null) {
                mBitmapPaint = Paint()
            }
            mBitmapWidth = mBitmap!!.width
            mBitmapHeight = mBitmap!!.height

            // Recomputed in onDraw as well, because the measured size is usually still zero when
            // an image is set before layout.
            updateShaderMatrix()
            mBitmapShader = BitmapShader(mBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            mBitmapPaint.isAntiAlias = true
            mBitmapPaint.setShader(mBitmapShader)
        }
    }

    /**
     * A BitmapDrawable returns its own bitmap; anything else is drawn into a new ARGB_8888 bitmap.
     * A drawable without intrinsic size reports -1, createBitmap throws, and the catch yields
     * null.
     */
    private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable) return drawable.bitmap

        try {
            var bitmap: Bitmap
            if (drawable is ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG)
            } else {
                bitmap =
                    Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, BITMAP_CONFIG)
            }

            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // Scales the bitmap to cover the view and centers it (center-crop)
    private fun updateShaderMatrix() {
        var mScale: Float
        var totalWidth = 0f
        var totalHeight = 0f
        // Compares aspect ratios by cross-multiplying. A 200x100 bitmap in a 100x100 view gives
        // 20000 > 10000, so scale = 100/100 = 1 and totalWidth = (100 - 200) * 0.5 = -50, cropping
        // the sides equally.
        if (mBitmapWidth * this.measuredHeight > this.measuredWidth * mBitmapHeight) {
            mScale = this.measuredHeight.toFloat() / mBitmapHeight
            totalWidth =
                (this.measuredWidth - mBitmapWidth * mScale) * 0.5f
        } else {
            mScale = this.measuredWidth.toFloat() / mBitmapWidth
            totalHeight =
                (this.measuredHeight - mBitmapHeight * mScale) * 0.5f
        }
        mShaderMatrix.set(null)
        mShaderMatrix.setScale(mScale, mScale)
        // Offsets are rounded to whole pixels by adding 0.5 and truncating toward zero.
        mShaderMatrix.postTranslate((totalWidth + 0.5f).toInt() + 0f, (totalHeight + 0.5f).toInt() + 0f)
        mBitmapShader?.setLocalMatrix(mShaderMatrix)
    }

    /**
     * The arc rectangle is inset by half the stroke plus the margin, so the stroke's outer edge
     * sits marginWidth inside the view. For a 100-pixel view with ring 10 and margin 0 it spans 5
     * to 95.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rect.left = 0f + ringWidth / 2 + marginWidth
        rect.top = 0f + ringWidth / 2 + marginWidth
        rect.right = measuredWidth.toFloat() - ringWidth / 2 - marginWidth
        rect.bottom = measuredHeight.toFloat() - ringWidth / 2 - marginWidth
        backGroundRect.left = 0f
        backGroundRect.right = measuredWidth.toFloat()
        backGroundRect.top = 0f
        backGroundRect.bottom = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        updateShaderMatrix()
        // Painted after super.onDraw, so it covers whatever the base class drew.
        canvas?.drawRect(backGroundRect, mCircleBackgroundPaint)
        // The radius depends only on width. For width 100 and ring 10 it is (100 - 5) / 2 = 47.5.
        canvas?.drawCircle(
            (measuredWidth / 2).toFloat(),
            (measuredHeight / 2).toFloat(),
            ((measuredWidth.toFloat() - ringWidth / 2f) / 2f),
            mBitmapPaint
        )
        if (shader == null && ::arcColors.isInitialized) {
            shader = SweepGradient(
                measuredWidth / 2f, measuredHeight / 2f,
                arcColors, null
            )
            mPaint.shader = shader
        }
        // Starts at -90°, the top, and sweeps clockwise. Percent 25 gives a 90° quarter ring.
        canvas?.drawArc(rect, -90f, (3.6 * percent).toFloat(), false, mPaint)
    }

    /**
     * Only schedules a redraw, which picks up the current percent.
     */
    fun clickPlay() {
        invalidate()
    }
}
