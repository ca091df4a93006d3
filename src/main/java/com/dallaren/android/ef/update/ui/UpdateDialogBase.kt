/*
 * Defines a dialog base class with two nested callback classes. Each one wraps an UpdateDialogBase
 * and dismisses it when invoked, so it can be passed wherever a () -> Unit is expected.
 */
package com.dallaren.android.ef.update.ui

import android.app.Activity
import com.dallaren.android.ef.ui.dialog.BaseDialog2

class UpdateDialogBase protected constructor(activity: Activity) : BaseDialog2(activity, 0) {
    companion object {
        class DismissAction1(private val dialog: UpdateDialogBase) : () -> Unit {
            override fun invoke() {
                dialog.dismiss()
            }
        }

        class DismissAction2(private val dialog: UpdateDialogBase) : () -> Unit {
            override fun invoke() {
                dialog.dismiss()
            }
        }
    }
}
