package com.dallaren.android.ui.widget.dialog

/** Told when a dialog or sheet goes away. */
interface DialogDismissListener {
    fun onDismiss()
}
