/*
 * Callback with no arguments, invoked by SafeDialogFragment after its dialog is dismissed.
 */
package com.dallaren.android.ef.ui.dialog

interface DismissListener {
    fun onDismiss()
}
