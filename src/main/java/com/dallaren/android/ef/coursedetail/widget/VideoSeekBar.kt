/*
 * Draws a video progress bar with a small rounded marker at each key position and tells taps on
 * those markers apart from thumb drags. onDraw paints the progress drawable, then the markers,
 * then the thumb on top. At ACTION_DOWN, onTouchEvent sorts each gesture. A press near a key point
 * starts a tap session. A press on the thumb starts a drag handled by AppCompatSeekBar. Any other
 * press is consumed. The flags and touchSessionStartTime carry that choice through later events.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatSeekBar
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.format.toPx
import kotlin.math.abs

class VideoSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A tap counts only if ACTION_UP comes within 500 ms of the down.
         */
        const val CLICK_MAX_INTERVAL_TIME = 500 // 500 ms

        /**
         * Each marker is 2*HALF_WIDTH wide and 2*CORNER tall, centred vertically.
         */
        private var HALF_WIDTH = toPx(3)
        private var CORNER = toPx(4).toFloat()
    }

    // 关键点突出显示的画笔
    private val mKeyPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    // 关键点被激活时候突出显示的画笔
    private val mHighLightPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getContext().resources.getColor(R.color.ef_coursedetail_color_video_interation_point_high_light)
    }

    /**
     * Positions use the same units as progress and max. Duplicates are kept, and list order
     * decides which point checkInInteractionPoint matches first.
     */
    private val mKeyPoints = arrayListOf<Long>()

    /**
     * Stays -1 until a press lands near a key point. This is the value the listener receives.
     */
    private var touchInteractionPoint: Long = -1

    private var touchSessionStartTime = 0L // 识别点击的操作

    private var firstDownX = 0f
    private var firstDownY = 0f
    private var currentDownX = 0f
    private var currentDownY = 0f

    fun clearKeyPoint() {
        mKeyPoints.clear()
    }

    fun addKeyPoints(keyPoint: Set<Long>) {
        mKeyPoints.addAll(keyPoint)
    }

    fun addKeyPoint(keyPoint: Long) {
        mKeyPoints.add(keyPoint)
    }

    public override fun onDraw(canvas: Canvas) {
        val drawable = progressDrawable

        if (drawable != null) {
            // 分别对进度条的背景和已播放部分背（progress）景进行绘制
            val saveCount = canvas.save()
            // The save/restore pair keeps this shift away from the markers and thumb drawn
            // afterwards.
            canvas.translate(thumbOffset.toFloat(), paddingTop.toFloat())
            drawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        }

        val halfHeight = height / 2.0f
        val thumbWidth = thumb?.intrinsicWidth ?: 0

        mKeyPoints.forEach { keyPoint ->
            // drawable的宽度 = 进度条宽度 - thumb的宽度
            var centerX = (width - thumbWidth) * (1.0f * keyPoint / max)

            // 根据当前进度，修改画笔的颜色
            val paint = when {
                // The comparison is strict, so a marker exactly at the current progress keeps the
                // white paint.
                progress > keyPoint -> mHighLightPointPaint
                else -> mKeyPointPaint
            }

            // 超出右侧边界时，贴着右侧边界绘制
            if (centerX > (width - paddingRight - HALF_WIDTH).toFloat()) {
                centerX = (width - paddingRight - HALF_WIDTH).toFloat()
            }

            val realCenterX = centerX + thumbWidth / 2.0f
            canvas.drawRoundRect(
                realCenterX - HALF_WIDTH,
                halfHeight - CORNER,
                realCenterX + HALF_WIDTH,
                halfHeight + CORNER,
                CORNER,
                CORNER,
                paint
            )
        }

        // Drawn last so the thumb covers any marker under it. super.onDraw is not called, so this
        // is the only place the thumb is painted.
        drawThumbInner(canvas)
    }

    /**
     * thumb的绘制在上一步drawable的绘制后面，所以单独绘制一个thumb盖在上面
     */
    private fun drawThumbInner(canvas: Canvas) {
        val drawable = thumb

        if (drawable != null) {
            // 绘制drawable的时候，偏移起点的坐标，否则其实位置都是从（0-drawable的宽度）
            val saveCount = canvas.save()
            // coerceAtLeast turns a negative shift into zero when thumbOffset exceeds paddingLeft.
            val offset = paddingLeft.toFloat() - thumbOffset.toFloat()
            canvas.translate(offset.coerceAtLeast(0F), paddingTop.toFloat())
            drawable.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    private var abandonTouchSession = false // 只拖动，不需要点击
    private var invalidEvent = false // 既不拖动，也不需要点击

    private var clickInteractionPointListener: InteractionPointListener? = null
    private val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                invalidEvent = false
                firstDownX = event.x
                firstDownY = event.y
                currentDownX = firstDownX
                currentDownY = firstDownY
                // Markers are checked before the thumb, so a press on both starts a tap. Returning
                // without calling super leaves progress unchanged.
                if (checkInInteractionPoint(event)) {
                    touchSessionStartTime = System.currentTimeMillis()
                    abandonTouchSession = false
                    return true
                }
                // A press off both the markers and the thumb is swallowed, so tapping the track
                // cannot move progress.
                if (!checkDrag(event)) {
                    invalidEvent = true
                    return true
                }
                abandonTouchSession = true // 拖拽
            }
            MotionEvent.ACTION_UP -> {
                if (!abandonTouchSession && !invalidEvent) {
                    // 点击
                    if (System.currentTimeMillis() - touchSessionStartTime <= CLICK_MAX_INTERVAL_TIME) {
                        clickInteractionPointListener?.onInteractionPointClick(touchInteractionPoint)
                        return true
                    }
                }
                if (invalidEvent) {
                    return true
                }
                abandonTouchSession = false // 松开的时候，就代表touch Session已经结束了
                invalidEvent = false
            }
            MotionEvent.ACTION_MOVE -> {
                // 如果move的距离超过了最小触发距离
                currentDownX = event.x
                currentDownY = event.y
                // Only horizontal movement counts. Past the touch slop, a tap session turns into a
                // drag.
                if (abs(currentDownX - firstDownX) > scaledTouchSlop) {
                    // 已经触发了滑动行为
                    abandonTouchSession = true
                }
                if (abandonTouchSession) {
                    return if(invalidEvent) true else super.onTouchEvent(event)
                }
                // 未移动，不处理
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled tap session is consumed without notifying the listener. A cancelled
                // drag clears both flags and goes to super.
                if (abandonTouchSession) {
                    if (invalidEvent) {
                        return true
                    }
                    invalidEvent = false
                    abandonTouchSession = false
                } else {
                    return true
                }
            }
        }
        // 本次操作，只关注拖拽进度
        return super.onTouchEvent(event)
    }

    private fun checkDrag(event: MotionEvent): Boolean {
        // 当进度条拖动时激活拖动操作，只能通过Seekbar拖动，单击的时候位置无法改变
        val drawable = thumb ?: return false
        if (event.x <= drawable.bounds.left || event.x >= drawable.bounds.right) return false
        return true
    }

    private fun checkInInteractionPoint(event: MotionEvent): Boolean {
        // 判断按下的点是否在互动点区域
        val drawable = thumb
        val thumbWidth = drawable?.intrinsicWidth ?: 0
        var i = 0
        while (i < mKeyPoints.size) {
            val keyPoint = mKeyPoints[i]
            // 计算出点击位置对应的时间点，就是seekBar计算拖动位置完全相同的准确值
            val currentTouchPosition = (1.0f * event.x - thumbWidth / 2) / (width - thumbWidth) * max
            // A press matches when it falls within 2000 progress units of a key point, on either
            // side.
            val error = 2 * 1000
            if (abs(currentTouchPosition - keyPoint) < error) {
                touchInteractionPoint = keyPoint
                return true
            }
            i++
        }
        return false
    }

    interface InteractionPointListener {
        /**
         * Receives the matched key point when a tap on a marker ends in time.
         */
        fun onInteractionPointClick(point: Long)
    }
}
