/*
 * Callback that receives the header's pull offset on each move.
 */
package com.selrirex.android.standard.ui.refresh

interface OnRefreshMoveListener {
    fun onRefreshMove(offset: Int)
}
