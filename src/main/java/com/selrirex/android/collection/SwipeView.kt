/*
 * Slides the last child left to uncover the first child as a menu. Once a touch moves sideways
 * past the touch slop, interception hands it to onTouchEvent, which keeps the offset between 0 and
 * minus the menu width. On release it snaps open or closed and tells the listener.
 */
package com.selrirex.android.collection

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose content (the last child) slides left to show the menu under it (the first child, e.g. a delete
 * button). Released
 * past half the menu's width it stays open, else it closes; listeners hear open, swiping and close.
 */
class SwipeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface OnSwipeStatusChangeListener {
        fun onClose(v: SwipeView?)
        fun onSwiping(v: SwipeView?)
        fun onOpen(v: SwipeView?)
    }

    private var listener: OnSwipeStatusChangeListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startOffset = 0f
    private var dragging = false
    var isOpen = false
        private set

    /**
     * With fewer than two children there is no content and the menu width is zero, so swipes do
     * nothing.
     */
    private val content: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val menuWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    fun setOnSwipeStatusChangeListener(listener: OnSwipeStatusChangeListener?) {
        this.listener = listener
    }

    fun open() = settle(true)

    fun close() = settle(false)

    private fun settle(open: Boolean) {
        content?.translationX = if (open) -menuWidth.toFloat() else 0f
        isOpen = open
        if (open) listener?.onOpen(this) else listener?.onClose(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                // A drag on an open row then continues from its current offset rather than from 0.
                startOffset = content?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent instead of the children.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // With a 120 px menu, a 50 px leftward drag from closed gives -50, and a 200 px
                // drag is clamped to -120.
                content?.translationX = (startOffset + event.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
                listener?.onSwiping(this)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The row opens only when more than half the menu shows: at -70 of 120, 70 > 60,
                // so it opens, while -60 closes.
                settle(-(content?.translationX ?: 0f) > menuWidth / 2f)
                dragging = false
            }
        }
        return true
    }
}
