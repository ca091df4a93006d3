/*
 * Draws a voice-level wave as two mirrored rows of rounded bars that spread outward from a gap
 * around the view's horizontal center. show() resets the heights, runs a staggered intro animation
 * for each of the eight bars and starts a repeating redraw loop. onVolumeChange() then animates
 * every bar toward a new height, but only once the intro has ended. The animators only write into
 * drawHeightArray and onDraw only reads it, so new heights reach the screen through the periodic
 * invalidate. hide() stops the loop and cancels every animator still running.
 */
package com.dallaren.android.ef.question.record

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekScheduler
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import java.util.concurrent.TimeUnit

class RecordWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    private val lineWidth = toPx(4).toFloat()

    private val PADDING = toPx(60).toFloat()

    private val DEFAULT_HEIGHT = toPx(5).toFloat()
    private val SHOW_HEIGHT = toPx(6).toFloat()

    /**
     * Last target height of each bar, used as the start value of its next volume animation.
     */
    private var heightArray: FloatArray = FloatArray(8) { DEFAULT_HEIGHT }

    /**
     * Heights currently drawn. They start at 0, and onDraw skips zero-height bars, so bars whose
     * delayed animation has not begun stay invisible.
     */
    private var drawHeightArray: FloatArray = FloatArray(8) { 0f }

    private var show = false

    init {
        paint.color = context.getResources().getColor(R.color.ef_common_ui_colorWhite)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun show() {
        LogDelegator.d(
            TAG,
            "show"
        )
        show = true
        // Blocks onVolumeChange until the last bar's intro ends. Index 7 has the longest delay, so
        // its intro ends last, at 700 + 200 = 900 ms.
        doShowAnim = true
        heightArray = FloatArray(8) { DEFAULT_HEIGHT }
        drawHeightArray = FloatArray(8) { 0f }
        for (index in heightArray.indices) {
            // Each bar rises from 0 to SHOW_HEIGHT and settles at DEFAULT_HEIGHT within 200 ms.
            val animation = animation(index, 200, 0f, SHOW_HEIGHT, DEFAULT_HEIGHT)
            if (index == heightArray.size - 1) {
                animation.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        LogDelegator.d(
                            TAG,
                            "onAnimationEnd"
                        )
                        doShowAnim = false
                    }
                })
            }
        }
        invalidateIfNeed()
        this.setVisible()
    }

    fun hide() {
        LogDelegator.d(
            TAG,
            "hide"
        )
        this.setGone()
        show = false
        LogDelegator.d(
            TAG,
            "hide ${Thread.currentThread()}"
        )
        // Iterates over a copy because cancel() triggers onAnimationEnd, which removes the
        // animator from animSet during the loop.
        HashSet(animSet).forEach { it.cancel() }
    }

    // Redraws about once per frame for as long as the view is shown.
    private fun invalidateIfNeed() {
        if (show) {
            LogDelegator.d(
                TAG,
                "invalidate"
            )
            invalidate()
            // The loop ends on the first tick after show becomes false.
            PrekScheduler.main().scheduleDirect({ invalidateIfNeed() }, 16, TimeUnit.MILLISECONDS)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!show) {
            return
        }
        val halfWidth = width / 2
        val halfHeight = height / 2
        // Left bars are laid out leftward from PADDING left of center, one step of 2 × lineWidth
        // per bar (the bar plus an equal gap). Skipped zero-height bars take no slot.
        var startPoint = halfWidth - PADDING
        for (height in drawHeightArray) {
            if (height > 0) {
                rectF.left = startPoint - lineWidth
                rectF.right = startPoint
                rectF.top = halfHeight - height / 2
                rectF.bottom = halfHeight + height / 2
                canvas?.drawRoundRect(rectF, lineWidth / 2, lineWidth / 2, paint)
                startPoint -= lineWidth * 2
            }
        }
        // Mirror of the left row, laid out rightward from PADDING right of center.
        startPoint = halfWidth + PADDING
        for (height in drawHeightArray) {
            if (height > 0) {
                rectF.left = startPoint
                rectF.right = startPoint + lineWidth
                rectF.top = halfHeight - height / 2
                rectF.bottom = halfHeight + height / 2
                canvas?.drawRoundRect(rectF, lineWidth / 2, lineWidth / 2, paint)
                startPoint += lineWidth * 2
            }
        }
    }

    private var doShowAnim = false
    fun onVolumeChange(originVolume: Int) {
        if (doShowAnim) {
            return
        }
        // Louder input picks a higher random range. For example, a volume of 65 picks from 23..26
        // before toPx converts it.
        val randomVolume = when {
            originVolume >= 70 -> (27..30).random()
            originVolume >= 60 -> (23..26).random()
            originVolume >= 52 -> (19..22).random()
            originVolume >= 46 -> (15..18).random()
            else -> (5..14).random()
        }
        val targetHeight = toPx(randomVolume).toFloat()
        LogDelegator.d(
            TAG,
            "volume change  $randomVolume  height $targetHeight"
        )

        for (index in heightArray.indices) {
            animation(index, 250, heightArray[index], targetHeight)
            // The target is stored at once, so a later change starts from this target even if the
            // bar has not reached it yet.
            heightArray[index] = targetHeight
        }
    }

    private val rectF = RectF()

    private val animSet = HashSet<ValueAnimator>()

    /**
     * Builds a linear animator over the given keyframes and writes each frame's value into
     * drawHeightArray[index]. It is tracked in animSet until it ends, and it is returned so
     * callers can add listeners.
     */
    fun animation(index: Int, duration: Long, vararg values: Float): Animator {
        val cAi = ValueAnimator.ofFloat(
            *Array<Float>(values.size) {
                values[it]
            }.toFloatArray()
        )
        cAi.interpolator = LinearInterpolator()
        cAi.addUpdateListener {
            drawHeightArray[index] = cAi.animatedValue as Float
        }
        cAi.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animSet.remove(animation)
            }
        })
        // Staggers the bars 100 ms apart. For example, index 3 starts after 300 ms, which makes
        // the wave ripple outward.
        cAi.startDelay = index * 100L
        cAi.duration = duration
        cAi.start()
        animSet.add(cAi)
        return cAi
    }

    companion object {
        const val TAG = "RecordWaveView"
    }

}
