package com.dallaren.android.ef.question.fill.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dallaren.android.ui.widget.bookpager.PageListener
import com.dallaren.android.ui.widget.bookpager.PageProvider

/**
 * The picture book's pager (in ImageFillingBookView): shows the page of
 * [PageProvider] at the current position; turning creates the next page, drops the one before and
 * tells the listener (onPageTurn, then onPageSelected).
 */
class PageFlipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var adapter: PageProvider? = null
    private var listener: PageListener? = null
    private var position = -1

    /** The page on show, or null before the first page is created. */
    var currentItem: View? = null
        private set

    init {
        clipChildren = false
    }

    /** Room the turning page may draw outside the book, left/right and top/bottom. */
    fun setOverClip(horizontal: Int, vertical: Int) {
        setPadding(horizontal, vertical, horizontal, vertical)
        clipToPadding = false
    }

    fun setOnPageChangeListener(listener: PageListener) {
        this.listener = listener
    }

    fun notifyDataChanged() {
        val page = position
        adapter?.let { provider ->
            currentItem?.let { provider.destroyItem(this, page, it) }
            currentItem = null
        }
        position = -1
        setCurrentItem(if (page < 0) 0 else page, false)
    }

    fun nextPage() {
        val count = adapter?.getCount() ?: 0
        if (position + 1 < count) {
            listener?.onPageTurn(position, true)
            setCurrentItem(position + 1, true)
        }
    }

    fun setCurrentItem(item: Int, animated: Boolean) {
        val provider = adapter ?: return
        if (item < 0 || item >= provider.getCount() || item == position) {
            return
        }
        currentItem?.let { provider.destroyItem(this, position, it) }
        position = item
        currentItem = provider.createItem(this, item)
        if (animated) {
            currentItem?.alpha = 0f
            currentItem?.animate()?.alpha(1f)?.setDuration(300)?.start()
        }
        listener?.onPageSelected(item)
    }
}
