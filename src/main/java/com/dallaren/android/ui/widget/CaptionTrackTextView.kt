/*
 * Draws the text in two layers split at a horizontal position set by progress, a fraction of the
 * view width. The base layer is the normal TextView drawing. When showBaseText is true, the base
 * layer is clipped to the part right of the split plus the gradient width. When it is false, the
 * base layer is made invisible by swapping its colors for transparent. The overlay is the same
 * text drawn with textPaint in the track color, clipped from the text start to the split plus the
 * gradient width. A gradient band is then painted over the overlay's right edge, so callers set
 * the colors and gradient style first and then drive it with setProgress.
 */
package com.dallaren.android.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dallaren.android.log.LogDelegator

class CaptionTrackTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "CaptionTrackTextView"
    }

    /**
     * Paint for the overlay text only. It starts transparent, so the overlay stays invisible until
     * setTrackColor gives it a color.
     */
    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textBounds: Rect = Rect()
    private var trackColor = 0
    private var textStartY: Int = 0
    private var textStartX: Int = 0
    private var textWidth: Int = 0
    private var textHeight: Int = 0
    private var progress: Float = 0.0f
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    private var showBaseText = false
    private var gradientWith: Int = 0
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    private var maxViewWidth: Int = 0
    /**
     * Holds the TextView's own colors while the base text is hidden, so they can be put back once
     * showBaseText turns true.
     */
    private var baseTextColors: ColorStateList? = null


    init {
        textPaint.color = Color.TRANSPARENT
        textPaint.isAntiAlias = true
        textPaint.typeface = typeface
        textPaint.letterSpacing = letterSpacing
        updateTextPaint()
    }

    /**
     * Bounds are measured before the size is copied from the TextView, so textBounds reflects the
     * paint's previous size.
     */
    private fun updateTextPaint() {
        textPaint.getTextBounds(text.toString(), 0, text.toString().length, textBounds)
        textPaint.textSize = textSize
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        textWidth = viewWidth - paddingStart - paddingEnd
        // Starts where the padded text area begins. With width 400 and padding 20/40, textWidth is
        // 340 and textStartX is 20.
        textStartX = paddingStart
        maxViewWidth = viewWidth - paddingEnd
        LogDelegator.d(TAG, "width=${this.measuredWidth}")
        LogDelegator.d(TAG, "text width=${textWidth}")
        LogDelegator.d(TAG, "text start=${textStartX}")
    }

    override fun onDraw(canvas: Canvas) {
        if (showBaseText) {
            // The saved colors are restored once and then dropped, so the next hide captures
            // whatever colors are current then.
            baseTextColors?.let { setTextColor(it) }
            baseTextColors = null
            canvas.save()
            canvas.clipRect(
                (progress * viewWidth + gradientWith),
                0f,
                width.toFloat(),
                viewHeight.toFloat()
            ) // layer width
        } else {
            // Captures only when nothing is saved yet, so later frames don't save the transparent
            // color over the real one.
            if (baseTextColors == null) baseTextColors = textColors
            setTextColor(Color.TRANSPARENT)
        }
        super.onDraw(canvas)
        if (showBaseText) {
            canvas.restore()
        }
        //绘制覆盖颜色
        textPaint.typeface = typeface
        textPaint.getTextBounds(text.toString(), 0, text.toString().length, textBounds)
        // The split edge in pixels, measured from the view's left edge rather than textStartX:
        // progress 0.5 on a 400 px view gives 200.
        val h = (progress * viewWidth).toInt()
        // With textStartX 20, split 200 and gradientWith 30, the overlay shows from 20 to 230,
        // which is exactly where the base-text clip starts.
        canvas.clipRect(textStartX, 0, h + gradientWith, viewHeight)        // layer width
        LogDelegator.d(TAG, "float=${this.measuredHeight / 2 + textBounds.height() / 2}")
        // Uses the TextView's baseline and the padded start so the overlay glyphs sit on top of
        // the base glyphs.
        canvas.drawText(
            text.toString(),
            textStartX.toFloat(),
            baseline.toFloat(),
            textPaint
        )
        drawGradient(canvas)
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        updateTextPaint()
    }

    /**
     * Fills the band from the split edge to gradientWith pixels right of it, fading from start to
     * end color, over the overlay's clipped edge.
     */
    private fun drawGradient(canvas: Canvas) {
        val paint = Paint()
        paint.shader = LinearGradient(
            progress * viewWidth,
            0f,
            progress * viewWidth + gradientWith,
            0f,
            intArrayOf(gradientStartColor, gradientEndColor),
            floatArrayOf(0f, 1.0f), Shader.TileMode.CLAMP
        )
        canvas.drawRect(
            progress * viewWidth,
            0f,
            progress * viewWidth + gradientWith,
            height.toFloat(),
            paint
        )
    }

    fun getTextBounds() {
        textPaint.getTextBounds(text.toString(), 0, text.toString().length, textBounds)
    }

    /**
     * Values above 1 are stored but trigger no redraw; postInvalidate lets this be called off the
     * UI thread.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        if (this.progress <= 1) {
            postInvalidate()
        }
    }


    fun setTrackColor(color: Int) {
        trackColor = color
        textPaint.color = trackColor
    }

    fun setShowBaseText(isShow: Boolean) {
        // No redraw is requested here; the change applies on the next draw.
        showBaseText = isShow
    }

    fun setGradientStyle(startColor: Int, endColor: Int, width: Int) {
        // A zero or negative width throws IllegalArgumentException and leaves the previous style
        // unchanged.
        require(width > 0) { "Gradient style width must be positive !!" }
        gradientWith = width
        gradientStartColor = startColor
        gradientEndColor = endColor
    }
}
