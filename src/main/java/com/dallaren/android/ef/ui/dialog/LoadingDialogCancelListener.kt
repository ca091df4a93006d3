/*
 * Cancel listener that finishes the context when it is an Activity and ignores other contexts.
 */
package com.dallaren.android.ef.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

class LoadingDialogCancelListener(private val context: Context) : DialogInterface.OnCancelListener{
    override fun onCancel(dialog: DialogInterface?) {
        if(context is Activity){
            context.finish()
        }
    }
}
