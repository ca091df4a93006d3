/*
 * Draws a bitmap taken from the ef_uikit_src attribute at its own pixel size, and sweeps the mask
 * color over it as a pie-shaped wedge that is clipped to the bitmap's drawn pixels by SRC_ATOP.
 * playMask runs two animators in order: the first widens the wedge from 0 to -360 degrees over 1.5
 * s, and the second shrinks the full disc's radius to zero over 150 ms. Every animation frame
 * rebuilds srcBmp through makeSrc and invalidates, and onDraw then composites srcBmp over dstBmp.
 * The view disables itself while the set runs and enables itself again when the set ends.
 */
package com.dallaren.android.ef.uikit.image

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.uikit.R
import kotlin.math.sqrt

class MaskProgressImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val srcAtopXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    private val paint = Paint()
    private val animatorSet: AnimatorSet
    /**
     * Defaults to white when the attribute is missing.
     */
    @ColorInt
    private var maskColor = Color.WHITE
    /**
     * Width and height come only from the source bitmap; without one they stay 0, the view
     * measures 0x0, and makeSrc returns null.
     */
    private var vWidth = 0
    private var vHeight = 0
    private var srcBmp: Bitmap? = null
    private var dstBmp: Bitmap? = null
    /**
     * Bounds for the offscreen layer in onDraw; it stays null unless the bitmap has a positive
     * size.
     */
    private var rectF: RectF? = null
    /**
     * Set to half the bitmap's diagonal, so a full disc reaches every corner.
     */
    private var radius = 0f
    private val TAG = this::class.java.simpleName

    init {
        if (attrs != null) {
            var ta: TypedArray? = null
            try {
                ta = getContext().obtainStyledAttributes(attrs, R.styleable.ef_uikit_MaskProgressImageView)
                maskColor = ta.getColor(R.styleable
                    .ef_uikit_MaskProgressImageView_ef_uikit_maskColor, Color.WHITE)

                val dstBmpRes = ta
                    .getResourceId(R.styleable.ef_uikit_MaskProgressImageView_ef_uikit_src, 0)

                if (dstBmpRes != 0) {
                    dstBmp = BitmapFactory.decodeResource(resources, dstBmpRes)
                    vWidth = dstBmp?.width ?: 0
                    vHeight = dstBmp?.height ?: 0
                    if (vWidth > 0 && vHeight > 0) {
                        rectF = RectF(0f, 0f, vWidth.toFloat(), vHeight.toFloat())
                        // Example: a 60x80 bitmap gives sqrt(3600 + 6400) / 2 = 50.
                        radius = sqrt((vWidth * vWidth + vHeight * vHeight).toFloat()) / 2
                    }
                }
            } finally {
                // Runs even if decoding throws, so the TypedArray is always recycled once it has
                // been obtained.
                ta?.recycle()
            }
        }

        // Android arcs start at 270 degrees, which is 12 o'clock, and a negative sweep runs
        // counterclockwise, so the wedge grows counterclockwise from the top until it covers the
        // whole disc.
        val animZeroToFull = ValueAnimator.ofFloat(0f, -360f)
        animZeroToFull.duration = 1500L
        animZeroToFull.interpolator = LinearInterpolator()
        animZeroToFull.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 10838).isSupported) {

                } else {
                    val angle = animation!!.animatedValue as Float
                    srcBmp = makeSrc(angle, 1f)
                    invalidate()
                }
            }
        })

        // Runs second with a full 360-degree sweep and a radius scale going from 1 to 0, so the
        // finished disc shrinks toward the centre until it is gone.
        val animRateZero = ValueAnimator.ofFloat(1f, 0f)
        animRateZero.duration = 150
        animRateZero.interpolator = LinearInterpolator()
        animRateZero.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 10839).isSupported) {

                } else {
                    val rate = animation!!.animatedValue as Float
                    srcBmp = makeSrc(360f, rate)
                    invalidate()
                }
            }
        })

        animatorSet = AnimatorSet()

        animatorSet.playSequentially(animZeroToFull, animRateZero)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // On Android, cancelling an AnimatorSet also delivers onAnimationEnd, so the view is
            // enabled again after a cancel as well as after a normal finish.
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 10841).isSupported) {

                } else {
                    isEnabled = true
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            // Blocks input such as a repeated tap while the mask plays.
            override fun onAnimationStart(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 10840).isSupported) {

                } else {
                    isEnabled = false
                }
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 10831).isSupported) {

        } else {
            // Ignores the measure specs, so the view is always the bitmap's size.
            setMeasuredDimension(vWidth, vHeight)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 10832).isSupported) {

        } else {
            super.onDraw(canvas)
            canvas!!.save()
            val dstBmp = this.dstBmp
            if (dstBmp != null) {
                // The offscreen layer holds only dstBmp, so SRC_ATOP paints the mask only where
                // the bitmap has pixels and not over whatever lies beneath the view.
                canvas.saveLayer(rectF, paint)
                canvas.drawBitmap(dstBmp, 0f, 0f, paint)
            }
            val srcBmp = this.srcBmp
            if (srcBmp != null) {
                paint.xfermode = srcAtopXfermode
                canvas.drawBitmap(srcBmp, 0f, 0f, paint)
                // Resets the shared paint so the next frame draws dstBmp with normal blending.
                paint.xfermode = null
            }
            // When a layer was saved, restoring pops it and composites the masked result onto the
            // view.
            canvas.restore()
        }
    }

    fun playMask() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 10833).isSupported) {

        } else {
            //cancel的时候需要将AnimSet内的其他animation都cancel，不需要调用其他的元素的cancel
            animatorSet.cancel()
            // Cancelling first makes a call during a running animation restart the sequence from
            // an empty wedge.
            animatorSet.start()
        }
    }

    private fun makeSrc(angle: Float, rate: Float): Bitmap? {
        val result = PatchProxy.proxy(arrayOf(angle, rate), this, changeQuickRedirect, false, 10834)
        return if (result.isSupported) {
            result.result as Bitmap?
        } else {
            // Example: with a radius of 50 and a rate of 0.5, the disc radius is 25.
            val radiusReal = radius * rate
            if (vWidth <= 0 || vHeight <= 0) return null
            // A new full-size ARGB_8888 bitmap is allocated on every animation frame.
            val bitmap = Bitmap.createBitmap(vWidth, vHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = maskColor
            // vWidth / 2 is integer division, so for an odd width the centre falls half a pixel
            // left; for example, width 61 gives 30.
            canvas.drawArc(vWidth / 2 - radiusReal, vHeight / 2 - radiusReal,
                vWidth / 2 + radiusReal, vHeight / 2 + radiusReal, 270f, angle, true,
                paint)
            return bitmap
        }
    }

    companion object {
        /**
         * Read by every PatchProxy.proxy call in this view, including those in the animator
         * listeners.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
