/*
 * Sets the gaps around RecyclerView items. Inner gaps are split in halves of horizontalSpacing and
 * verticalSpacing between neighbours, while items on an edge get the full edge spacing.
 * getItemOffsets works out where the item sits: for a GridLayoutManager it passes column and row
 * to applyGridOffsets, and for any other LinearLayoutManager it handles a single column itself.
 */
package com.dallaren.android.ef.dancer

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SpacingDecoration(
    private var horizontalSpacing: Int,
    private var verticalSpacing: Int,
    private var horizontalEdgeSpacing: Int,
    private var verticalEdgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 3423).isSupported) {
            return
        }
        // The framework call zeroes outRect, so layout managers matched by neither branch get no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        // With no adapter the count is 0.
        val itemCount = adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        // Grid must be tested first, because GridLayoutManager extends LinearLayoutManager and the
        // linear branch would also match a grid.
        if (parent.layoutManager is GridLayoutManager) {
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            val column = position % spanCount
            // Ceiling division: 7 items in 3 spans give (7 + 2) / 3 = 3 rows, and position 4 lands
            // in column 1, row 1.
            val rows = (itemCount + spanCount - 1) / spanCount
            val row = position / spanCount
            applyGridOffsets(outRect, column, spanCount, row, rows)
        } else if (parent.layoutManager is LinearLayoutManager) {
            // The linear branch treats the list as one column, so both sides always get the edge
            // spacing.
            outRect.left = horizontalEdgeSpacing
            outRect.right = horizontalEdgeSpacing
            val isSingleItem = itemCount == 1
            if (isSingleItem) {
                outRect.top = verticalEdgeSpacing
                outRect.bottom = verticalEdgeSpacing
            } else if (position == 0) {
                outRect.top = verticalEdgeSpacing
                outRect.bottom = verticalSpacing / 2
            } else if (position == itemCount - 1) {
                outRect.top = verticalSpacing / 2
                outRect.bottom = verticalEdgeSpacing
            } else {
                outRect.top = verticalSpacing / 2
                outRect.bottom = verticalSpacing / 2
            }
        }
    }

    /**
     * Item 4 of the 7-item, 3-span example sits in a middle column and a middle row, so every side
     * gets half spacing. Two neighbours' halves add up to the full gap, less one pixel when the
     * spacing is odd because of integer division.
     */
    private fun applyGridOffsets(
        outRect: Rect,
        column: Int,
        spanCount: Int,
        row: Int,
        rows: Int
    ) {

        // left
        if (column == 0) {
            outRect.left = horizontalEdgeSpacing
            outRect.right = horizontalSpacing / 2
        } else if (column == spanCount - 1) {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalEdgeSpacing
        } else {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2
        }

        // top
        if (rows == 1) {
            outRect.top = verticalEdgeSpacing
            outRect.bottom = verticalEdgeSpacing
        } else if (row == 0) {
            outRect.top = verticalEdgeSpacing
            outRect.bottom = verticalSpacing / 2
        } else if (row == rows - 1) {
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalEdgeSpacing
        } else {
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
