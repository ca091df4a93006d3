/*
 * One shared (View) -> Unit object for the record-complete click. After the PatchProxy check, its
 * invoke body ends without touching the view.
 */
package com.dallaren.android.ef.dancer

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Click handler that performs no action.
 */
internal object RecordCompleteClickHandler : (View) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 3392).isSupported) {
            return
        }
    }
}
