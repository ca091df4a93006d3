/*
 * A single shared click listener that dismisses its dialog, whichever button was pressed.
 */
package com.selrirex.android.collection

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
