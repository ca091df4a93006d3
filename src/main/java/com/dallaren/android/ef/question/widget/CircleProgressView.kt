/*
 * Draws progress as a stroked ring arc that starts at the top and runs clockwise or
 * counter-clockwise, optionally over a full stroked background circle. XML attributes seed stroke
 * width, colours, background flag and maximum; setProgress and setMaxProgress store their value
 * and recompute the cached sweepAngle that onDraw reads, while the colour setters and setClockwise
 * only store and invalidate. All methods but setClockwise first call PatchProxy.proxy and return
 * without running their body when the result reports isSupported.
 */
package com.dallaren.android.ef.question.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.dallaren.android.ef.question.R

class CircleProgressView : View {
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // STROKE with a ROUND cap gives the progress arc rounded ends.
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // Without attrs the defaults stay: stroke width 0, which Paint draws as a one-pixel
        // hairline, both colours 0 (transparent) and maxProgress 360.
        if (attrs == null) {
            return
        }
        // This body runs after the property initializers, so paint exists here and the read values
        // override the field defaults.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ef_question_CircleProgressView)
        paint.strokeWidth =
            typedArray.getDimension(R.styleable.ef_question_CircleProgressView_ef_question_strokeWidth, 6f)
        progressColor =
            typedArray.getColor(R.styleable.ef_question_CircleProgressView_ef_question_progressColor, Color.BLUE)
        drawBg =
            typedArray.getBoolean(R.styleable.ef_question_CircleProgressView_ef_question_drawBg, false)
        bgColor = typedArray.getColor(R.styleable.ef_question_CircleProgressView_ef_question_bgColor, Color.GRAY)
        maxProgress =
            typedArray.getInt(R.styleable.ef_question_CircleProgressView_ef_question_maxProgress, 360)
        typedArray.recycle()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var maxProgress = 360

    // 默认顺时针
    private var clockwise = true

    //进度值
    private var progress = 0

    //当前进度弧长角度
    private var sweepAngle = 0f

    @ColorInt
    private var progressColor = 0

    @ColorInt
    private var bgColor = 0

    //是否绘制背景底色
    private var drawBg = false

    fun setClockwise(clockwise: Boolean) {
        this.clockwise = clockwise
        invalidate()
    }

    //设置最大进度值，用进度占总进度比例重新计算扫过角度，刷新
    fun setMaxProgress(maxProgress: Int) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(maxProgress),
                this,
                changeQuickRedirect,
                false,
                7982
            ).isSupported
        ) {
            return
        }
        this.maxProgress = maxProgress
        reCalculateSweepAngle()
    }

    fun setProgress(progress: Int) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(progress),
                this,
                changeQuickRedirect,
                false,
                7983
            ).isSupported
        ) {
            return
        }
        this.progress = progress
        reCalculateSweepAngle()
    }

    fun setProgressColor(@ColorInt color: Int) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(color),
                this,
                changeQuickRedirect,
                false,
                7984
            ).isSupported
        ) {
            return
        }
        progressColor = color
        invalidate()
    }

    fun setBgColor(@ColorInt color: Int) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(color),
                this,
                changeQuickRedirect,
                false,
                7985
            ).isSupported
        ) {
            return
        }
        bgColor = color
        invalidate()
    }

    private fun reCalculateSweepAngle() {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                7986
            ).isSupported
        ) {
            return
        }
        // Example: progress 45 over maxProgress 180 gives 90 degrees. Values past maxProgress give
        // angles of 360 or more, which drawArc renders as a full circle; maxProgress 0 gives an
        // infinite or NaN angle.
        sweepAngle = progress * 360f / maxProgress
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(canvas),
                this,
                changeQuickRedirect,
                false,
                7987
            ).isSupported
        ) {
            return
        }
        super.onDraw(canvas)
        if (drawBg) {
            paint.color = bgColor
            // The radius comes from width alone and the centre from both sides: a 100-wide view
            // with stroke 6 gets radius 47, so the ring's outer edge reaches x 0 and x 100.
            canvas.drawCircle(
                width / 2f,
                height / 2f,
                width / 2f - paint.strokeWidth / 2,
                paint
            )
        }
        paint.color = progressColor
        // Negating the sweep runs the arc counter-clockwise from the same twelve o'clock start;
        // with useCenter false only the curve is drawn, and in a 100×100 view with stroke 6 its
        // oval spans 3 to 97, matching the background radius of 47.
        val sweep = if (clockwise) sweepAngle else -sweepAngle
        // Inset the arc by half the stroke width so the stroke stays inside the view
        canvas.drawArc(
            0f + paint.strokeWidth / 2, 0f + paint.strokeWidth / 2,
            (width - paint.strokeWidth / 2), (height - paint.strokeWidth / 2), -90f,
            sweep, false, paint
        )
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
