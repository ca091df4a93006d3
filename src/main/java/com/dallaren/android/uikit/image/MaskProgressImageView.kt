/*
 * Custom view that shows a bitmap decoded from its src attribute at the bitmap's own size. On
 * playMask it runs a mask-coloured pie sector over the image. The sector starts at the top and
 * sweeps a full turn counterclockwise over 1500 ms, then shrinks to nothing over 150 ms. Each
 * animation frame rebuilds srcBmp through makeSrc and invalidates. onDraw then blends srcBmp
 * SRC_ATOP over dstBmp inside a layer, so colour only lands on the image's visible pixels. Size,
 * bounds and radius are set once in init, and the view stays disabled while the animation runs.
 */
package com.dallaren.android.uikit.image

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
import com.dallaren.android.uikit.R
import kotlin.math.abs
import kotlin.math.sqrt

class MaskProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val TAG = this.javaClass.simpleName
    private val paint = Paint()
    /**
     * SRC_ATOP keeps the destination's alpha, so the mask colour shows only where dstBmp has
     * opaque pixels.
     */
    private val srcAtopXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    @ColorInt
    private var maskColor = Color.WHITE
    /**
     * Image decoded from the src attribute; it stays null when no resource is given.
     */
    private var dstBmp: Bitmap? = null
    /**
     * Mask sector for the current animation frame, replaced on every update.
     */
    private var srcBmp: Bitmap? = null
    private var vWidth = 0
    private var vHeight = 0
    private var rectF: RectF? = null
    /**
     * Half the bitmap's diagonal, so a circle of this radius centred on the view covers every
     * corner.
     */
    private var radius = 0f
    /**
     * Plays the sweep, then the fade, in sequence.
     */
    private val animatorSet: AnimatorSet

    companion object {
        private const val DURATION = 1500L
        private const val MASK_INIT_ROTATION = 0F
        private const val MASK_END_ROTATION = -360F
        private const val FADE_DURATION = 150L
        /**
         * Android measures arc angles clockwise from 3 o'clock, so 270 starts the sector at 12
         * o'clock.
         */
        private const val MASK_START_ANGLE = 270F
        private const val alphaSrcBitmap = 1F
        private const val alphaDstBitmap = 0F
    }

    init {

        if (attrs != null) {
            var ta: TypedArray? = null
            try {
                ta = context.obtainStyledAttributes(attrs, R.styleable.MaskProgressImageView)
                maskColor = ta.getColor(R.styleable.MaskProgressImageView_maskColor, Color.WHITE)
                // A resource id of 0 means the attribute is absent, so no bitmap is decoded.
                val drawableId = ta.getResourceId(R.styleable.MaskProgressImageView_src, 0)
                if (drawableId != 0) {
                    dstBmp = BitmapFactory.decodeResource(resources, drawableId)
                    vWidth = dstBmp?.width ?: 0
                    vHeight = dstBmp?.height ?: 0

                    if (vWidth > 0 && vHeight > 0) {
                        rectF = RectF(0f, 0f, vWidth.toFloat(), vHeight.toFloat())
                        // Example: a 30x40 bitmap gives sqrt(900 + 1600) / 2 = 25.
                        radius = sqrt((vWidth * vWidth + vHeight * vHeight).toFloat()) / 2
                    }
                }
            } finally {
                // Recycled in finally, so the TypedArray is released even if decoding throws.
                ta?.recycle()
            }
        }
        val maskAnimator =
            ValueAnimator.ofFloat(MASK_INIT_ROTATION, MASK_END_ROTATION)
        maskAnimator.duration = DURATION
        maskAnimator.interpolator = LinearInterpolator()
        // Each frame allocates a new full-size bitmap whose sector spans the current sweep angle.
        maskAnimator.addUpdateListener { animation ->
            val v: Float = animation.animatedValue as Float
            srcBmp = makeSrc(v, alphaSrcBitmap)
            invalidate()
        }

        val fadeAnimator =
            ValueAnimator.ofFloat(alphaSrcBitmap, alphaDstBitmap)
        fadeAnimator.duration = FADE_DURATION
        fadeAnimator.interpolator = LinearInterpolator()
        fadeAnimator.addUpdateListener { animation ->
            val v: Float = animation.animatedValue as Float
            // The fade keeps a full 360° sweep and shrinks only the radius, as alpha falls from 1
            // to 0.
            srcBmp = makeSrc(abs(MASK_END_ROTATION), v)
            invalidate()
        }

        animatorSet = AnimatorSet()
        animatorSet.playSequentially(maskAnimator, fadeAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override
            fun onAnimationCancel(animation: Animator) {
            }

            override
            fun onAnimationEnd(animation: Animator) {
                isEnabled = true
            }

            override
            fun onAnimationRepeat(animation: Animator) {
            }

            override
            fun onAnimationStart(animation: Animator) {
                // Disabling the view while the mask plays blocks clicks until onAnimationEnd
                // re-enables it.
                isEnabled = false
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored; the view is always the bitmap's size, or 0x0 with no src.
        setMeasuredDimension(vWidth, vHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        dstBmp?.let {
            // The layer isolates dstBmp, so SRC_ATOP blends against the image alone and not
            // against what is under the view.
            canvas.saveLayer(rectF, paint)
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
        srcBmp?.let {
            paint.xfermode = srcAtopXfermode
            canvas.drawBitmap(it, 0f, 0f, paint)
            // Reset because the same paint draws dstBmp on the next frame.
            paint.xfermode = null
        }
        canvas.restore()
    }

    fun playMask() {
        // Cancelling first lets a repeated call restart the sweep from the top.
        animatorSet.cancel()
        animatorSet.start()
    }

    // Draws a mask-coloured sector swept by rotation degrees, its radius scaled by alpha
    private fun makeSrc(rotation: Float, alpha: Float): Bitmap? {
        // During the sweep alpha is 1, so the sector has the full radius. During the fade it drops
        // to 0.
        val r = radius * alpha
        if (vWidth > 0 && vHeight > 0) {
            val bitmap = Bitmap.createBitmap(vWidth, vHeight, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val p = Paint(Paint.ANTI_ALIAS_FLAG)
            p.color = maskColor
            // A negative sweep runs counterclockwise, so at -90 the sector covers the top-left
            // quarter, from 12 o'clock to 9 o'clock.
            val sweepAngle = rotation
            // vWidth / 2 uses integer division, so for a width of 31 the centre sits at 15.
            c.drawArc(
                vWidth / 2 - r,
                vHeight / 2 - r,
                vWidth / 2 + r,
                vHeight / 2 + r,
                MASK_START_ANGLE,
                sweepAngle,
                true,
                p
            )
            return bitmap
        }
        // Returns null for a zero-size view, and onDraw then draws no mask.
        return null
    }

}
