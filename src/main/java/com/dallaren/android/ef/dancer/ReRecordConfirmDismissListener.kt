/*
 * Shared click listener for the re-record confirmation dialog. Unless PatchProxy claims the call,
 * it dismisses the dialog that sent the click and ignores a null one.
 */
package com.dallaren.android.ef.dancer

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object ReRecordConfirmDismissListener : DialogInterface.OnClickListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onClick(di: DialogInterface?, i: Int) {
        if (PatchProxy.proxy(arrayOf(di, i), this, changeQuickRedirect, false, 3411).isSupported) {
            return
        }
        di?.dismiss()
    }
}
