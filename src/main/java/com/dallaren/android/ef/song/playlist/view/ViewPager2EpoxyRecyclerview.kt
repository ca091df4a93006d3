/*
 * An EpoxyRecyclerView that shares touch handling with its parent by the direction of the drag. On
 * down it stops the parent from intercepting. On each move it lets the parent take over only while
 * the horizontal distance from the down point exceeds the vertical one, and up or cancel releases
 * the block.
 */
package com.dallaren.android.ef.song.playlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlin.math.abs

class ViewPager2EpoxyRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * The down point in whole pixels, stored again on each ACTION_DOWN.
     */
    private var startX = 0
    private var startY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.getX().toInt()
                startY = ev.getY().toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                // A move of 30 px across and 10 px down lets the parent intercept. Equal distances
                // keep it blocked.
                if (disX > disY) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event still reaches the list itself, whatever was decided for the parent.
        return super.dispatchTouchEvent(ev)
    }
}
