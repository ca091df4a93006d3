/*
 * Click handler for the error view's retry action that asks the fragment's view model to refresh,
 * passing true.
 */
package com.dallaren.android.ef.song.songtab

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ErrorViewRetryClick(private val controller: SongTabEpoxyController) : (View) -> Unit {
    override fun invoke(view: View) {
        // If a Robust patch handles this call, the refresh is skipped.
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 9550).isSupported) {
            return
        }
        SongTabFragment.getViewModelFor(controller.fragment).refresh(true)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
