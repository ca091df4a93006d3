/*
 * Draws a horizontal progress bar behind its children: the left progress/max share of the width is
 * filled with progressDrawable, and the right share is filled with progressBgColor. On the left,
 * children are drawn again into an offscreen layer whose paint tints every drawn pixel with the
 * reverse color, so their shapes show in that single color. On the right, children are drawn
 * normally and clipped to that area. Changing max or progress, or calling any setter, triggers
 * invalidate so dispatchDraw repaints both parts.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.dallaren.android.ef.common.ui.R

/**
 * desc: 进度布局，左侧按进度绘制进度图并以反色绘制子视图，右侧绘制背景色与子视图
 */
class ProgressLayout: FrameLayout {

    private var progressDrawable: Drawable //进度顶层背景图
    private var progressBgColor: Int //底层背景色
    private val overlayPaint: Paint //子视图反色画笔

    var max = 100 //最大进度值
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var progress = 0 //当前进度值
        set(value) {
            // Clamped to 0..max using the max in effect at assignment: with max 100, 150 becomes
            // 100 and -5 becomes 0.
            val newProgress = value.coerceAtMost(max).coerceAtLeast(0)
            if (field != newProgress) {
                field = newProgress
                invalidate()
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // onDraw is skipped, but all painting happens in dispatchDraw, which still runs.
        setWillNotDraw(true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ef_common_ui_ProgressLayout, defStyleAttr, 0)
        max = ta.getInt(R.styleable.ef_common_ui_ProgressLayout_ef_common_ui_max, 100)
        progressDrawable = ta.getDrawable(R.styleable.ef_common_ui_ProgressLayout_ef_common_ui_progressDrawable)
            ?: ColorDrawable(context.resources.getColor(R.color.ef_common_ui_progress_layout_progress_color))
        progressBgColor = ta.getColor(
            R.styleable.ef_common_ui_ProgressLayout_ef_common_ui_progressBgColor,
            context.resources.getColor(R.color.ef_common_ui_progress_layout_progress_background_color)
        )
        val reverseColor = ta.getColor(
            R.styleable.ef_common_ui_ProgressLayout_ef_common_ui_reverseColor,
            context.resources.getColor(R.color.ef_common_ui_progress_layout_content_reverse_color)
        )
        overlayPaint = Paint().apply {
            // SRC_ATOP with the filter color keeps each pixel's alpha but replaces its color,
            // turning the children's shapes into the reverse color when the layer is composited.
            colorFilter = PorterDuffColorFilter(reverseColor, PorterDuff.Mode.SRC_ATOP)
        }

        ta.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (canvas == null) return
        // Pixel edge of the progress area; for example, progress 30, max 100 and width 200 give
        // 60.
        val progressWidth = (progress.toFloat() / max * width.toFloat()).toInt()
        if (progressWidth > 0) {
            /*1.绘制左侧进度背景图*/
            canvas.save()
            canvas.clipRect(0, 0, progressWidth, height)
            progressDrawable.setBounds(0, 0, progressWidth, height)
            progressDrawable.draw(canvas)
            canvas.restore()
            /*2.绘制content图颜色*/
            val childCount = this.childCount
            if (childCount > 0) {
                // Children are painted offscreen, and overlayPaint's filter is applied only when
                // the layer is restored.
                canvas.saveLayer(0f, 0f, progressWidth.toFloat(), height.toFloat(), overlayPaint, Canvas.ALL_SAVE_FLAG)
                canvas.clipRect(0, 0, progressWidth, height)
                for (index in 0 until childCount) {
                    val child = getChildAt(index)
                    // Invisible children and children starting right of the edge cannot appear
                    // inside the clip, so they are not drawn.
                    if (child.visibility != View.VISIBLE || child.left > progressWidth) continue
                    canvas.save()
                    // child.draw paints in the child's own coordinates, so the canvas is first
                    // moved to the child's left/top.
                    canvas.translate(child.left.toFloat(), child.top.toFloat())
                    child.draw(canvas)
                    canvas.restore()
                }
                canvas.restore()
            }
        }
        /*3.绘制右侧背景图与content图*/
        if (progressWidth < width) {
            canvas.save()
            canvas.clipRect(progressWidth, 0, width, height)
            //1)背景顶层图
            canvas.drawColor(progressBgColor)
            //2)Content图
            super.dispatchDraw(canvas)
            canvas.restore()
        }
    }

    /*设置反色*/
    fun setReverseColor(@ColorInt color: Int) {
        // Unlike the other setters, this always invalidates, even for an unchanged color.
        overlayPaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        invalidate()
    }

    /*设置进度背景色*/
    fun setProgressBgColor(@ColorInt bgColor: Int) {
        if (progressBgColor != bgColor) {
            progressBgColor = bgColor
            invalidate()
        }
    }

    /*设置进度图*/
    fun setProgressDrawable(drawable: Drawable) {
        if (progressDrawable != drawable) {
            progressDrawable = drawable
            invalidate()
        }
    }

    /*设置进度色值*/
    fun setProgressColor(@ColorInt color: Int) {
        // Replaces any drawable set earlier with a plain color fill.
        progressDrawable = ColorDrawable(color)
        invalidate()
    }
}
