/*
 * Adapts a list of items to PageProvider: for each page position the subclass makes a
 * PageViewHolder, whose view is added full-size to the group and bound to that position's item.
 * Holders stay in a map keyed by position until their page is destroyed, so touch-turn checks
 * reach the right holder.
 */
package com.dallaren.android.ui.widget.bookpager

import android.view.View
import android.view.ViewGroup

abstract class BookPageAdapter<T> : PageProvider {
    private val mDataList: MutableList<T> = ArrayList()
    private val viewHolders: MutableMap<Int, PageViewHolder<T>?> = LinkedHashMap()

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen until setData runs again.
     */
    open fun setData(dataList: List<T>) {
        this.mDataList.clear()
        this.mDataList.addAll(dataList)
    }

    fun getDataList(): List<T> {
        return mDataList
    }

    abstract fun createViewHolder(group: ViewGroup, position: Int): PageViewHolder<T>?

    override fun getCount(): Int {
        return mDataList.size
    }

    override fun createItem(group: ViewGroup, position: Int): View? {
        val holder: PageViewHolder<T>? = createViewHolder(group, position)
        viewHolders.put(position,holder)
        val view = holder?.itemView
        // destroyItem reads the holder back from this tag.
        view?.setTag(holder)
        group.addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        holder?.bindData(position,mDataList[position])
        return view
    }

    override fun destroyItem(group: ViewGroup, position: Int, view: View) {
        val holder = view.getTag() as PageViewHolder<T>
        viewHolders.remove(position)
        group.removeView(view)
        holder.onDestroy()
    }

    override fun supportTouchTurn(position: Int, turnRight: Boolean): Boolean {
        val count = mDataList.size
        if (count <= position || position < 0) {
            return false
        }
        // Out-of-range positions give false, e.g. position 5 with 3 items. Otherwise only a live
        // holder returning false blocks the turn, and a position with no holder gives true.
        return viewHolders.get(position)?.supportTouchTurn(position, turnRight) != false
    }
}
