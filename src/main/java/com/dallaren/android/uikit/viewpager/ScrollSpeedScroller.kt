package com.dallaren.android.uikit.viewpager

import android.content.Context
import android.widget.Scroller

/** A Scroller whose scrolls all take the set duration (ms), whatever duration the pager asks for. */
class ScrollSpeedScroller(context: Context?) : Scroller(context) {

    private var duration = 500

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
