/*
 * Centers the item being smooth-scrolled to. smoothScrollToPosition builds a CenterSmoothScroller,
 * whose calculateDtToFit returns the distance that puts the target view's middle at the middle of
 * the visible box.
 */
package com.dallaren.android.ef.song.playlist.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CenterLayoutManager(context: Context) : LinearLayoutManager(context) {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // If PatchProxy reports the call as supported for changeQuickRedirect, the method returns
        // before any scroll is started.
        if (PatchProxy.proxy(
                arrayOf(
                    recyclerView,
                    state,
                    Integer.valueOf(position)
                ), this, changeQuickRedirect, false, 9232
            ).isSupported
        ) {
            return
        }
        val linearSmoothScroller = CenterSmoothScroller(recyclerView.context)
        // A position of -1 starts no scroll.
        if (position == -1) {
            return
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Scrolls so that the target view's center lines up with the center of the box.
        public override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Example: a box from 0 to 1000 has its center at 500, and a view from 100 to 300 has
            // its center at 200, so dt is 300. snapPreference is ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
