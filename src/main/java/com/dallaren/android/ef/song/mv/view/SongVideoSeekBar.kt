/*
 * Seek bar that draws a small rounded marker for each stored key point on its track and reports
 * those key points to an optional listener. Callers fill the key-point list with the add and clear
 * methods. onDraw maps each key point to an x position through max, and paints it with the
 * highlight colour once progress has passed it. Touch moves and releases fire dragged-over
 * callbacks, and triggerKeyPointListener fires played callbacks for points near the current
 * progress.
 */
package com.dallaren.android.ef.song.mv.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.ui.format.toPx

class SongVideoSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    companion object {
        /**
         * These are half sizes, so each marker is twice HALF_WIDTH wide and twice HALF_HEIGHT
         * tall, centred on its point.
         */
        private var HALF_WIDTH = toPx(3)
        private var CORNER = toPx(3).toFloat()
        private var HALF_HEIGHT = toPx(5)
    }

    var keyPointListener: KeyPointListener? = null

    private val mKeyPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val mHighLightPointPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color =
                context.resources.getColor(R.color.ef_common_ui_colorBtnYellow)
        }

    /**
     * Values are in the same units as progress and max. The list is not sorted or deduplicated, so
     * a repeated point is drawn and reported once per copy.
     */
    private val mKeyPoints = mutableListOf<Long>()

    fun clearKeyPoint() {
        mKeyPoints.clear()
    }

    fun addKeyPoints(keyPoint: Set<Long>) {
        mKeyPoints.addAll(keyPoint)
    }

    fun addKeyPoint(keyPoint: Long) {
        mKeyPoints.add(keyPoint)
    }

    override fun onDraw(canvas: Canvas) {
        // Draw the progress drawable shifted by the thumb offset, then the key points and the thumb on top.
        progressDrawable?.let { d ->
            val save = canvas.save()
            canvas.translate(thumbOffset.toFloat(), paddingTop.toFloat())
            d.draw(canvas)
            canvas.restoreToCount(save)
        }

        val y = height / 2f
        val thumbWidth = thumb?.intrinsicWidth ?: 0
        mKeyPoints.forEach {
            // The point is scaled across the track width without the thumb. For example, width
            // 1000, thumb 40, max 10000 and point 2500 give 960 × 0.25 = 240, and the later
            // half-thumb shift puts the centre at 260.
            var x = (width - thumbWidth) * (it * 1f / max)
            val paint =
                if (progress > it) mHighLightPointPaint else mKeyPointPaint

            // The clamp to the right padding is applied before the half-thumb shift is added.
            if (x > width - paddingRight - HALF_WIDTH) x = (width - paddingRight - HALF_WIDTH).toFloat()
            x += thumbWidth / 2f

            canvas.drawRoundRect(
                x - HALF_WIDTH,
                y - HALF_HEIGHT,
                x + HALF_WIDTH,
                y + HALF_HEIGHT,
                CORNER,
                CORNER,
                paint
            )
        }
        // The thumb is drawn last so that it covers any marker beneath it.
        drawThumbInner(canvas)
    }

    private fun drawThumbInner(canvas: Canvas) {
        thumb?.let {
            val save2 = canvas.save()
            canvas.translate((paddingLeft - thumbOffset).toFloat().coerceAtLeast(0f), paddingTop.toFloat())
            it.draw(canvas)
            canvas.restoreToCount(save2)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {}
            MotionEvent.ACTION_MOVE -> triggerKeyPointDraggedOver()
            MotionEvent.ACTION_UP -> triggerKeyPointDraggedOver()
        }
        return super.onTouchEvent(event)
    }

    private fun triggerKeyPointPlayed() {
        // The window is inclusive. At progress 3000, points from 2500 to 3500 are reported.
        val left = progress - 500
        val right = progress + 500
        mKeyPoints.forEach {
            if (left <= it && right >= it) keyPointListener?.onKeyPointPlayed(it)
        }
    }

    private fun triggerKeyPointDraggedOver() {
        // Each move event reports every point below progress again, so the listener can get the
        // same point many times during one drag.
        mKeyPoints.forEach {
            if (progress > it) keyPointListener?.onKeyPointDraggedOver(it)
        }
    }

    interface KeyPointListener {
        fun onKeyPointPlayed(keyPoint: Long)
        fun onKeyPointDraggedOver(keyPoint: Long)
    }

    fun triggerKeyPointListener() {
        triggerKeyPointPlayed()
    }
}
