/*
 * Holds one page's view, with empty hooks for binding data and teardown; it allows touch turning
 * unless a subclass returns false.
 */
package com.dallaren.android.ui.widget.bookpager

import android.view.View

open class PageViewHolder<T> {

    var itemView: View

    constructor(itemView: View) {
        this.itemView = itemView
    }

    open fun bindData(position: Int, data: T) {}

    open fun onDestroy() {}

    open fun supportTouchTurn(position: Int, turnRight: Boolean): Boolean {
        return true
    }
}
