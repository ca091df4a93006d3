/*
 * Draws a horizontal countdown bar that shrinks from full width to nothing over a given duration.
 * startCountDown builds a ValueAnimator running from 1 to 0 whose updates invalidate the view, and
 * onDraw reads that animator's current value to size the line, so the animator is the only state
 * drawing depends on. The line's thickness follows the measured height, and its color comes from
 * the XML attribute (yellow by default) or from setStrokeColor. Pause, resume, cancel and
 * elapsed-time queries act on the latest animator and do nothing before any countdown has started.
 */
package com.dallaren.android.ef.question.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dallaren.android.ef.question.R
import kotlin.math.roundToLong

class LineCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var countDownAnimator: ValueAnimator? = null

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ef_question_LineCountDownView
            )

            progressPaint.color = typedArray.getColor(
                R.styleable.ef_question_LineCountDownView_ef_question_countDownColor,
                Color.YELLOW
            )

            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Stroke width equals the view height, so the vertically centered line fills the whole bar
        // height; it is recomputed on every measure.
        progressPaint.strokeWidth = measuredHeight.toFloat()
    }

    fun setStrokeColor(color: Int) {
        progressPaint.color = color
    }

    fun startCountDown(duration: Long, onEnd: (() -> Unit)? = null) {
        // The old animator is cancelled with its listeners removed first, so its onEnd does not run.
        cancelCountDown()
        // No interpolator is set, so the animator's default easing applies rather than a linear
        // shrink.
        countDownAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            this.duration = duration
            addUpdateListener {
                invalidate()
            }

            onEnd?.let {
                addListener(CountDownEndListener(it))
            }

            start()
        }
    }

    fun pauseCountDown() {
        countDownAnimator?.pause()
    }

    fun resumeCountDown() {
        countDownAnimator?.resume()
    }

    fun cancelCountDown() {
        countDownAnimator?.removeAllListeners()
        countDownAnimator?.cancel()
    }

    /**
     * For example, a 5000 ms countdown at fraction 0.4 gives 2000 ms. Returns null when no
     * countdown has been started.
     */
    fun elapseCountDownTime(): Long? {
        return countDownAnimator?.run {
            (duration * animatedFraction).roundToLong()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling stops further invalidations of a detached view, and because listeners are
        // removed first, onEnd does not fire.
        cancelCountDown()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        countDownAnimator?.run {
            // The line stays centered horizontally and shrinks towards the middle.
            val animatedFraction = animatedValue as Float
            // For example, width 300 at value 0.5 gives lineWidth 150 and startX 75, so the line
            // runs from 75 to 225.
            val lineWidth = animatedFraction * width.toFloat()
            val startX = (width.toFloat() - lineWidth) / 2f

            canvas.drawLine(
                startX,
                height.toFloat() / 2f,
                startX + lineWidth,
                height.toFloat() / 2f,
                progressPaint
            )
        }
    }
}
