/*
 * Builds an ActionSheet from only a cancel-button flag, so there is no title, no divider and the
 * WHITE theme, and lets callers stop the sheet being dragged to hidden.
 */
package com.dallaren.android.ui.actionsheet

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dallaren.android.ui.R
import com.dallaren.android.ui.actionsheet.ActionSheet.ActionSheetConfig
import com.dallaren.android.ui.widget.dialog.DialogDismissListener

class ActionSheetDialog(context: Context, contentView: View,
                        showCancelButton: Boolean = true,
                        dismissListener: DialogDismissListener? = null)
    : ActionSheet(context, contentView, ActionSheetConfig(isShowCancelButton = showCancelButton), dismissListener) {

    fun disableHideable() {
        // The post runs after the view is attached, so this may be called before show(); dismiss()
        // still works, because it animates translation and does not use the behavior.
        contentView.post {
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.isHideable = false
            }
        }
    }
}
