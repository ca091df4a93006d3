package com.dallaren.android.uikit.cycleviewpager.utils

/** Maps a position of an endless pager onto the real item it shows. */
object CyclePositionUtils {
    @JvmStatic
    fun getRealPosition(position: Int, realCount: Int): Int =
        if (realCount <= 0) 0 else ((position % realCount) + realCount) % realCount
}
