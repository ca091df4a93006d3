/*
 * Feeds LegoInteractionModel pages to a book pager. Every page gets a PictureBookPageHolder built
 * with the same host, current page and highlight flag.
 */
package com.dallaren.android.ef.question.fill.widget

import android.view.ViewGroup
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.fill.ImageFillingCallback
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.widget.bookpager.BookPageAdapter
import com.dallaren.android.ui.widget.bookpager.PageViewHolder

class PictureBookAdapter(
    private val host: ImageFillingCallback,
    private val currentPage: Int,
    private val highlightCurrent: Boolean,
    private val touchTurnEnabled: Boolean
) : BookPageAdapter<LegoInteractionModel>() {
    /**
     * The page count is the data list size, logged on each call.
     */
    override fun getCount(): Int {
        LogDelegator.d("pageFlip", "getDataListCount = ${getDataList().size}")
        return getDataList().size
    }

    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageViewHolder<LegoInteractionModel> {
        return PictureBookPageHolder(currentPage, highlightCurrent, parent, host)
    }

    /**
     * One flag fixed at construction allows or blocks touch turning for every page and both
     * directions.
     */
    override fun supportTouchTurn(position: Int, turnRight: Boolean): Boolean {
        return touchTurnEnabled
    }
}
