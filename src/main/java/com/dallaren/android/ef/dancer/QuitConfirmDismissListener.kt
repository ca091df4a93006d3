/*
 * One shared DialogInterface.OnClickListener object for the quit confirmation. After the
 * PatchProxy check it closes whichever dialog sent the click, and the safe call skips a null
 * dialog.
 */
package com.dallaren.android.ef.dancer

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Dismisses the dialog without any further action.
 */
internal object QuitConfirmDismissListener : DialogInterface.OnClickListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onClick(di: DialogInterface?, i: Int) {
        if (PatchProxy.proxy(arrayOf(di, i), this, changeQuickRedirect, false, 3408).isSupported) {
            return
        }
        di?.dismiss()
    }
}
