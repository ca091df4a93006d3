/*
 * Contract a pager uses to count pages, create and remove page views in a group, and ask whether
 * touch may turn a page.
 */
package com.dallaren.android.ui.widget.bookpager

import android.view.View
import android.view.ViewGroup

interface PageProvider {

    fun getCount(): Int

    fun createItem(group: ViewGroup, position: Int): View?

    fun destroyItem(group: ViewGroup, position: Int, view: View)

    fun supportTouchTurn(position: Int, turnRight: Boolean): Boolean

}
