package com.dallaren.android.ef.uikit.cycleviewpager.util

/** Maps a position of an endless pager onto the real item it shows. */
object CycleIndexUtil {
    @JvmStatic
    fun getRealPosition(position: Int, realCount: Int): Int =
        if (realCount <= 0) 0 else ((position % realCount) + realCount) % realCount
}
