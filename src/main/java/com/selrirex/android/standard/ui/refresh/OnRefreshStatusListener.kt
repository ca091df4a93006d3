/*
 * Callback told when a pull-down refresh starts and ends.
 */
package com.selrirex.android.standard.ui.refresh

interface OnRefreshStatusListener {
    fun onStart()

    fun onComplete()
}
