/*
 * Animates a number counting down by one: the old number slides down and fades out while the new
 * one slides in from above and fades in. setAniNumber hides the built-in text with a transparent
 * color and starts two 400 ms animators. onDraw paints both numbers with its own bold paint, but
 * only while isTransparent is set. Any text color change clears that flag and ends the custom
 * drawing. initPaint sets the slide distance to one line height and runs again on every text size
 * change.
 */
package com.dallaren.android.ef.homepage.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.dallaren.android.ef.homepage.R
import kotlin.math.ceil

class AnimationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    companion object {
        const val ANIMATION_DURARION = 400L
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    private val textRect = Rect()
    private var isTransparent = false

    private var currentAlphaValue = 0f
    private var currentMoveHeight = 0f
    private var maxMoveHeight = 0f

    private var flipNumber = 0
    /**
     * This is the number leaving the view, while flipNumber is the one arriving.
     */
    private var outterFlipNumber = flipNumber
    private var outterMoveHeight = 0f

    init {
        initPaint()
    }

    /**
     * Both baselines use the height of the outgoing text's bounds, because textRect is last filled
     * from outterText.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isTransparent) {
            return
        }
        val text = flipNumber.toString()
        val outterText = outterFlipNumber.toString()
        paint.getTextBounds(text, 0, text.length, textRect)
        val numberWidth = textRect.width()

        paint.getTextBounds(outterText, 0, outterText.length, textRect)
        val beofreNumberWidth = textRect.width()

        // The two alphas always sum to about 255. At currentAlphaValue 0.25 the outgoing number
        // gets 191 and the incoming one gets 63.
        paint.alpha = ((1 - currentAlphaValue) * 255).toInt()
        canvas.drawText(
            outterText,
            width / 2f - beofreNumberWidth / 2f,
            outterMoveHeight + height / 2 + textRect.height() / 2,
            paint
        )

        paint.alpha = ((currentAlphaValue) * 255).toInt()
        canvas.drawText(
            text, width / 2f - numberWidth / 2f, currentMoveHeight + height / 2 + textRect.height() / 2, paint
        )
    }

    /**
     * This clears the flag on any color change, including the transparent one set in setAniNumber.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        isTransparent = false

    }

    /**
     * This shows plain text in the link color and stops the animated drawing.
     */
    fun setNewText(newText: String) {
        text = newText
        this.setTextColor(resources.getColor(R.color.ef_common_ui_colorLinkBtnText))
        this.isTransparent = false
    }

    fun setAniNumber(num: Int) {
        setNewText((num - 1).toString())
        // Transparent text hides the built-in text. This call also clears isTransparent, so the
        // flag must be set after it.
        setTextColor(Color.TRANSPARENT)
        isTransparent = true
        flipNumber = num // 更新到新的数字。
        outterFlipNumber = flipNumber

        // For example, setAniNumber(5) shows "4" as hidden text, slides out 5 and slides in 4.
        flipNumber = outterFlipNumber - 1

        // currentMoveHeight runs from -maxMoveHeight to 0, so outterMoveHeight runs from 0 to
        // maxMoveHeight. Both numbers therefore move down by one line.
        val moveAnimator = ValueAnimator.ofFloat(-maxMoveHeight, 0f)
        moveAnimator.addUpdateListener {
            currentMoveHeight = it.animatedValue as Float
            outterMoveHeight = maxMoveHeight + currentMoveHeight
        }
        moveAnimator.duration = ANIMATION_DURARION
        moveAnimator.start()
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
        // Only this animator calls invalidate. The move values are picked up on the same redraws
        // because both animators start together with equal durations.
        alphaAnimator.addUpdateListener {
            currentAlphaValue = it.animatedValue as Float
            invalidate()
        }
        alphaAnimator.duration = ANIMATION_DURARION
        alphaAnimator.start()
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        initPaint()
    }

    private fun initPaint() {
        paint.textSize = textSize
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.color = context.resources.getColor(R.color.ef_common_ui_colorLinkBtnText)
        var fontMetrics = paint.fontMetrics
        val lineHeight = ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()).toFloat()
        // COMPLEX_UNIT_PX returns the value unchanged, so maxMoveHeight equals the rounded-up line
        // height in pixels.
        maxMoveHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, lineHeight, context.resources.displayMetrics
        )
    }
}
