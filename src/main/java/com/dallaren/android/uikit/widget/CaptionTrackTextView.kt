/*
 * Paints a caption whose text takes on a track color from left to right as a progress fraction
 * grows, with a gradient band at the moving edge. onMeasure records the size and padded start, and
 * setProgress stores the fraction and requests a redraw. onDraw then paints the stock text right
 * of the band, a track-colored copy left of it, and finally the band. The track paint starts
 * transparent and the band width starts at zero, so setTrackColor and setGradientStyle must run
 * first for the effect to show.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.ExLog

class CaptionTrackTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private val TAG = "CaptionTrackTextView"
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textBounds = Rect()
    /**
     * Fraction of the whole view width, not the text width, where the track color ends; 0.5 on a
     * 300 px view puts the edge at x = 150.
     */
    private var progress = 0f
    private var textWidth = 0
    private var textHeight = 0
    private var textStartX = 0
    private var textStartY = 0
    private var maxViewWidth = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var trackColor = 0
    /**
     * When false the TextView's own text is drawn transparent, so only the track copy shows; when
     * true it stays visible right of the band.
     */
    private var showBaseText = false
    private var gradientWith = 0
    private var gradientStartColor = 0
    private var gradientEndColor = 0
    /**
     * Colors saved while the own text is hidden; they are put back and cleared once showBaseText
     * turns true.
     */
    private var baseTextColors: ColorStateList? = null


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        textPaint.isAntiAlias = true
        // Transparent until setTrackColor is called, so the track copy is invisible by default.
        textPaint.color = Color.TRANSPARENT
        textPaint.getTextBounds(this.text.toString(), 0, this.text.toString().length, textBounds)
        textPaint.textSize = this.textSize
        textPaint.typeface = this.typeface
        textPaint.letterSpacing = this.letterSpacing
        progress = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                13012
            ).isSupported) {
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        textWidth = viewWidth - paddingStart - paddingEnd
        // Starts where the padded text area begins. For width 300 with paddings 20 and 40,
        // textWidth is 240 and the start is 20.
        textStartX = paddingStart
        // Right edge of the padded area, e.g. 260 for width 300 and end padding 40.
        maxViewWidth = viewWidth - paddingEnd
        ExLog.d(TAG, "width=$measuredWidth")
        ExLog.d(TAG, "text width=$textWidth")
        ExLog.d(TAG, "text start=$textStartX")
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 13013).isSupported) {
            return
        }
        if (showBaseText) {
            baseTextColors?.let {
                this.setTextColor(it)
                baseTextColors = null
            }
            canvas.save()
            // Keeps the stock text right of the band; with width 300, progress 0.5 and band 20 it
            // spans x = 170 to the right edge.
            canvas.clipRect(
                0f + progress * viewWidth + gradientWith,
                0f,
                width.toFloat(),
                viewHeight.toFloat()
            )
        } else {
            // Saved only on the first hidden draw, so later draws don't capture the transparent
            // color set below.
            if (baseTextColors == null) {
                baseTextColors = textColors
            }
            this.setTextColor(Color.TRANSPARENT)
        }
        super.onDraw(canvas)
        if (showBaseText) {
            canvas.restore()
        }
        textPaint.textSize = this.textSize
        textPaint.typeface = this.typeface
        textPaint.letterSpacing = this.letterSpacing
        textPaint.getTextBounds(this.text.toString(), 0, this.text.toString().length, textBounds)
        // The track copy shows from the padded start up to the band's far side, x = 170 in the
        // example, and meets the stock text there. This clip is not restored, so drawGradient also
        // draws inside it.
        canvas.clipRect(textStartX, 0, (progress * viewWidth).toInt() + gradientWith, viewHeight)
        val float = 0 + measuredHeight / 2 + textBounds.height() / 2
        ExLog.d(TAG, "float=$float")
        canvas.drawText(
            text.toString(),
            textStartX.toFloat(),
            baseline.toFloat(),
            textPaint
        )
        drawGradient(canvas)
    }

    /**
     * Fills x = progress × width up to that plus gradientWith with a left-to-right blend of the
     * two gradient colors; in the example that is 150 to 170, over the last 20 px of the track
     * copy.
     */
    private fun drawGradient(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas), this, changeQuickRedirect, false, 13014).isSupported) {
            return
        }
        val paint = Paint()
        val viewStart = progress * viewWidth
        val gradient =
            LinearGradient(
                viewStart,
                0f,
                viewStart + gradientWith,
                0f,
                intArrayOf(
                    gradientStartColor,
                    gradientEndColor
                ),
                floatArrayOf(
                    0f,
                    1f
                ),
                Shader.TileMode.CLAMP
            )
        paint.shader = gradient
        canvas.drawRect(viewStart, 0f, viewStart + gradientWith, this.height.toFloat(), paint)
    }

    fun getTextBounds() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13015).isSupported) {
            return
        }
        textPaint.getTextBounds(this.text.toString(), 0, this.text.toString().length, textBounds)
    }

    fun setProgress(progress: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 13016).isSupported) {
            return
        }
        this.progress = progress
        // Any value is stored, but only values up to 1 trigger a redraw; postInvalidate also works
        // off the UI thread.
        if (this.progress <= 1) {
            postInvalidate()
        }
    }

    fun setTrackColor(@ColorInt trackColor: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(trackColor), this, changeQuickRedirect, false, 13017).isSupported) {
            return
        }
        this.trackColor = trackColor
        textPaint.color = this.trackColor
    }

    fun setShowBaseText(isShow: Boolean) {
        this.showBaseText = isShow
    }

    fun setGradientStyle(@ColorInt startColor: Int, @ColorInt endColor: Int, width: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(startColor, endColor, width),
                this,
                changeQuickRedirect,
                false,
                13018
            ).isSupported) {
            return
        }
        // Throws IllegalArgumentException for widths below 1, leaving the previous style
        // unchanged.
        require(width > 0) { "Gradient style width must be positive !!" }
        gradientWith = width
        gradientStartColor = startColor
        gradientEndColor = endColor
    }
}
