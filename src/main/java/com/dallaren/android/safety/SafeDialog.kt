/*
 * Shows a Dialog, printing any exception from show instead of propagating it.
 */
package com.dallaren.android.safety

import android.app.Dialog

object SafeDialog {
    @JvmStatic
    fun showSafely(dialog: Dialog) {
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
