/*
 * Spaces RecyclerView items by giving each one the same margin on both sides along a
 * LinearLayoutManager's scroll axis, so neighbours sit 2 × margin apart (margin 8 gives a 16-pixel
 * gap). getItemOffsets fetches the layout manager through requireLinearLayoutManager on every
 * call. When PatchProxy reports a call as supported, the method body is skipped.
 */
package com.dallaren.android.uikit.cycleviewpager.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MarginItemDecoration(private var margin: Int) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (!PatchProxy.proxy(
                arrayOf(outRect, view, parent, state),
                this,
                changeQuickRedirect,
                false,
                13784
            ).isSupported
        ) {
            // Only the two sides along the scroll axis are written here; the cross-axis sides of
            // outRect are not touched.
            if (requireLinearLayoutManager(parent).orientation == RecyclerView.VERTICAL) {
                outRect.top = margin
                outRect.bottom = margin
            } else {
                outRect.left = margin
                outRect.right = margin
            }
        }
    }

    private fun requireLinearLayoutManager(view: RecyclerView): LinearLayoutManager {
        val proxyResult = PatchProxy.proxy(
            arrayOf(view),
            this,
            changeQuickRedirect,
            false,
            13785
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as LinearLayoutManager
        }
        val layoutManager = view.layoutManager
        // A null layout manager also fails this check and throws.
        if (layoutManager !is LinearLayoutManager) {
            throw IllegalStateException("The layoutManager must be LinearLayoutManager")
        }
        return layoutManager
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
