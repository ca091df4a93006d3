/*
 * Draws a pill-shaped overlay over a Lottie animation so that only the left part, proportional to
 * the download progress, shows the animation. updateProgress stores the value and invalidates, and
 * onDraw paints the overlay into a separate layer.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class DownloadProgressLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var progress: Int = 0
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color =Color.parseColor("#FFE9E9E9")
        style = Paint.Style.FILL
    }

    private val mode = PorterDuffXfermode(PorterDuff.Mode.XOR)

    /**
     * Expects a percentage: onDraw divides it by 100 to get the uncovered fraction of the width.
     */
    fun updateProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if(canvas != null) {
            super.onDraw(canvas)
            // The separate layer keeps the XOR below acting only on the overlay and not on the
            // animation already drawn.
            val restoreCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), paint)
            val p = progress / 100f
            val rad = height / 2f
            // Radius height / 2 rounds the ends into semicircles.
            canvas.drawRoundRect(0f, 0f ,width.toFloat(), height.toFloat(), rad, rad, paint)
            paint.xfermode = mode
            // XOR with the opaque overlay clears the overlapping area, revealing the animation;
            // for example, progress 40 on a 200-pixel width uncovers x from 0 to 80.
            canvas.drawRoundRect(0f, 0f, p * width, height.toFloat(), rad, rad, paint)
            // The paint is reset here because the same paint is used for the next frame's
            // saveLayer and full-width rect.
            paint.xfermode = null

            canvas.restoreToCount(restoreCount)
        }
    }
}
