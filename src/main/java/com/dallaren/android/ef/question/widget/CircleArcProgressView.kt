/*
 * Draws progress as a filled pie wedge that starts at the top of the view and sweeps clockwise or
 * counter-clockwise, optionally over a filled background oval. Styled XML attributes seed stroke
 * width, colours, background flag and maximum; setProgress and setMaxProgress store their value
 * and recompute sweepAngle = progress × 360 / maxProgress, and onDraw reads only that cached
 * angle. The colour setters and setClockwise just store and invalidate. Every method except
 * setClockwise first calls PatchProxy.proxy and returns without running its body when the result
 * reports isSupported.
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

class CircleArcProgressView : View {
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // This body runs after the property initializers below, so paint already exists and the
        // attribute values replace the field defaults.
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.ROUND
        // Built from code, the view keeps progressColor and bgColor at 0, which is fully
        // transparent, and maxProgress at 360.
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ef_question_CircleProgressView)
        paint.strokeWidth =
            typedArray.getDimension(R.styleable.ef_question_CircleProgressView_ef_question_strokeWidth, 6f)
        progressColor =
            typedArray.getColor(R.styleable.ef_question_CircleProgressView_ef_question_progressColor, Color.BLUE)
        drawBg =
            typedArray.getBoolean(R.styleable.ef_question_CircleProgressView_ef_question_drawBg, false)
        bgColor = typedArray.getColor(R.styleable.ef_question_CircleProgressView_ef_question_bgColor, Color.GRAY)
        // sweepAngle is not recomputed here; progress is still 0 at this point, so the angle stays
        // 0 either way.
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
                7974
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
                7975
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
                7976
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
                7977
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
                7978
            ).isSupported
        ) {
            return
        }
        // Float division: progress 30 with maxProgress 120 gives 90 degrees, a quarter wedge.
        // Progress is not clamped, and a maxProgress of 0 yields an infinite or NaN angle.
        sweepAngle = progress * 360f / maxProgress
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(canvas),
                this,
                changeQuickRedirect,
                false,
                7979
            ).isSupported
        ) {
            return
        }
        super.onDraw(canvas)
        if (drawBg) {
            paint.color = bgColor
            // The oval fills the whole view, so it is a circle only when width equals height.
            canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
        paint.color = progressColor
        val sweep = if (clockwise) sweepAngle else -sweepAngle
        // Angle -90 is twelve o'clock, since Canvas angles run clockwise from three o'clock;
        // useCenter true closes the arc through the centre, and with FILL style this paints a
        // wedge.
        canvas.drawArc(0f, 0f, width.toFloat(), height.toFloat(), -90f, sweep, true, paint)
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
