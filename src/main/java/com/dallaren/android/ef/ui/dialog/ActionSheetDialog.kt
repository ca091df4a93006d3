/*
 * Action sheet built from a content view with cancelable params and an optional dismiss listener.
 */
package com.dallaren.android.ef.ui.dialog

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ef.ui.actionsheet.ActionSheet

class ActionSheetDialog(context: Context, contentView: View, cancelable: Boolean = true, cancelListener: DismissListener? =null) :
    ActionSheet(context, contentView, Params(cancelable = cancelable), cancelListener) {

    fun disableHideable() {
        // Posting defers the lookup until queued layout work has run. If no design_bottom_sheet
        // view is found, nothing changes.
        contentView.post {
            val sheet = findViewById<View>(R.id.design_bottom_sheet)
            sheet?.let {
                val behavior = BottomSheetBehavior.from<View>(it)
                // The sheet can no longer be swiped away.
                behavior.isHideable = false
            }
        }
    }
}
