/*
 * Shows and dismisses dialogs inside try/catch, so any Exception they throw is printed and
 * swallowed instead of reaching the caller. A null dialog or interface passed to a dismiss call is
 * ignored.
 */
package com.dallaren.android.ef.ui

import android.app.Dialog
import android.content.DialogInterface

object DialogUtils {
    val instance: DialogUtils get() = this

    fun showDialog(dialog: Dialog) {
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissDialog(dialog: Dialog?) {
        dialog ?: return
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissDialogInterface(di: DialogInterface?) {
        di ?: return
        try {
            di.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
