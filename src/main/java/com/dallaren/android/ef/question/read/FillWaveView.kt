/*
 * Draws a row of 20 rounded vertical bars that light up as progress rises. updateProgress animates
 * only the bars between the stored progress and the new one, in 50 ms steps, changing each bar's
 * alpha and its height from the 26 dp resting height to its entry in waveHeightDpArray. When the
 * whole set ends, the new progress is stored and the caller's callback runs. The animators only
 * write into the height and alpha arrays, so a main-thread loop redraws about every 16 ms while
 * the anim flag is set. reset puts every bar back to rest.
 */
package com.dallaren.android.ef.question.read

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.IntRange
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.threadpool.PrekScheduler
import java.util.concurrent.TimeUnit

/*
* 听说问题 题干填空的Wave View
* */
class FillWaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    companion object{
        /**
         * Number of bars and the highest progress; both arrays are sized by it and
         * waveHeightDpArray has one entry per bar.
         */
        const val MAX_PROGRESS = 20
        const val TAG = "CollectWaveView"
        //每个波纹的高度（dp）
        private val waveHeightDpArray = intArrayOf(
            22, 16, 20, 14, 24, 20, 16, 26, 14, 20,
            24, 20, 14, 16, 26, 14, 24, 20, 16, 14
        )
    }

    private val paint = Paint().apply {
        color = Color.parseColor("#FFC274")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * X offset of the first bar; there is no matching right-side padding.
     */
    var padding = dpToPx(12)
    private val normalHeight = dpToPx(26)
    /**
     * 255 * 0.3 = 76.5, truncated to 76, the alpha of bars not yet reached.
     */
    private val normalAlpha = (255 * .3f).toInt()
    private val lineWidth = dpToPx(4)
    private val rectF = RectF()
    private var drawHeightArray = FloatArray(MAX_PROGRESS) {
        normalHeight
    }

    private var drawAlphaArray = IntArray(MAX_PROGRESS) {
        normalAlpha
    }

    private var anim = false
    /**
     * Count of bars already animated; it changes only when an animation set ends.
     */
    private var currentProgress = 0

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val centerY = height / 2
        var left = padding
        drawHeightArray.forEachIndexed { index, height ->
            rectF.apply {
                this.left = left
                right = this.left + lineWidth
                top = centerY - height / 2
                bottom = centerY + height / 2

                // Drawn alpha follows the animation from normalAlpha toward 255.
                paint.alpha = drawAlphaArray[index]
                canvas?.drawRoundRect(rectF, lineWidth / 2, lineWidth / 2, paint)
            }
            // A step of two line widths gives a 4 dp bar and a 4 dp gap, so the last bar ends at
            // 12 + 19 * 8 + 4 = 168 dp.
            left += lineWidth * 2
        }
    }

    fun updateProgress(@IntRange(from = 0L, to = 20L) progress:Int,onAnimationEnd:()->Unit){
        animationToProgress(progress,onAnimationEnd)
    }
    
    private fun animationToProgress(progress:Int,onAnimationEnd:()->Unit) {
        // A progress at or below the current one skips animation and calls back at once, so bars
        // never go back down here.
        if (currentProgress < progress) {
            AnimatorSet().apply {
                for(index in (currentProgress until progress)){
                    // Example: going from 5 to 8 animates bars 5, 6 and 7 with delays of 0, 50 and
                    // 100 ms, each lasting 300 ms, so the set ends after about 400 ms.
                    playTogether(animation(index,300,(index- currentProgress)*50L,normalHeight, dpToPx(waveHeightDpArray[index])))
                }
                addListener(object :AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        anim = false
                        currentProgress = progress
                        onAnimationEnd.invoke()
                    }
                })
                // The flag must be set before invalidateIfNeed, which only starts its redraw loop
                // while the flag is true.
                anim = true
                invalidateIfNeed()
                start()
            }
        }else{
            onAnimationEnd.invoke()
        }
    }
    
        /**
         * Height is derived from the animated alpha rather than from a second animator.
         */
        fun animation(index:Int,duration:Long,delay:Long,startHeight:Float,endHeight:Float): Animator = ValueAnimator.ofFloat(
            normalAlpha.toFloat(),
            255f
        ).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                // Example: 76 gives 0 and 255 gives 1. For bar 0, the height goes from 26 to 22 dp
                // and passes about 24 dp at the midpoint.
                val fraction = (value - normalAlpha) / (255f - normalAlpha)
                // 高度从 startHeight 过渡到 endHeight
                val heightDiff = (startHeight - endHeight) * fraction
                drawHeightArray[index] = startHeight - heightDiff
                drawAlphaArray[index] = value.toInt()
            }
            startDelay = delay
            setDuration(duration)

        }
    
    /**
     * Redraws, then schedules itself again on the main scheduler. The loop ends once the flag is
     * cleared by the set's end listener or by hide.
     */
    private fun invalidateIfNeed(){
        if(anim){
            invalidate()
            PrekScheduler.main().scheduleDirect({
                invalidateIfNeed()
            },16,TimeUnit.MILLISECONDS)
            
        }
    }
    
    /**
     * Clears only the redraw flag. The animators keep running, and their end listener still stores
     * progress and calls back.
     */
    fun hide(){
        anim = false
    }
    
    /**
     * Fresh resting arrays replace the animated ones, and progress restarts at zero.
     */
    fun reset(){
        drawHeightArray = FloatArray(MAX_PROGRESS) {
            normalHeight
        }

        drawAlphaArray = IntArray(MAX_PROGRESS) {
            normalAlpha
        }
        currentProgress = 0
        invalidate()
    }
}

/** This view's dp values are drawn as floats. */
private fun dpToPx(dp: Int): Float = toPx(dp).toFloat()
