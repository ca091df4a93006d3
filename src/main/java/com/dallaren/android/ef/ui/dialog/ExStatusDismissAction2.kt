/*
 * Action that dismisses the given status dialog when invoked.
 */
package com.dallaren.android.ef.ui.dialog

class ExStatusDismissAction2(private val dialog: com.dallaren.android.ef.ui.dialog.ExStatusDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
