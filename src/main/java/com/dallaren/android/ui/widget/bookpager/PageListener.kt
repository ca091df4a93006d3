/*
 * Callbacks for page selection and page turns; touch turning is refused unless an implementer
 * overrides supportTouchTurn.
 */
package com.dallaren.android.ui.widget.bookpager

interface PageListener {

    fun onPageSelected(position: Int)

    fun onPageTurn(position: Int, dirRight: Boolean)


    fun supportTouchTurn(position: Int, dirRight: Boolean): Boolean {
        return false
    }
}
