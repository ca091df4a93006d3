/*
 * AppCompatDialog base that logs, instead of throwing, when show or dismiss fails. It routes
 * dismiss callbacks through one proxy, so the caller's listener and the extra listeners are all
 * notified.
 */
package com.dallaren.android.ef.ui.dialog

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AppCompatDialog

import com.dallaren.android.log.ExLog

open class DelegateDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    companion object

    /**
     * Holds a single caller listener: a new call replaces it and null clears it, while the proxy
     * stays installed.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    // Forwards dismiss events to the listener set by callers and to all extra listeners
    private val dismissListenerProxy: DialogInterface.OnDismissListener = object : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface) {
            dismissListener?.onDismiss(di)
            for (listener in dismissListeners) {
                listener.onDismiss(di)
            }
        }
    }

    /**
     * Declared after the proxy but read only when a dismiss fires, by then initialized; notified
     * in insertion order after the caller's listener.
     */
    private val dismissListeners: MutableList<DialogInterface.OnDismissListener> = mutableListOf()

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
        // The platform dialog stores only the proxy, never the caller's listener directly.
        super.setOnDismissListener(dismissListenerProxy)
    }

    override fun dismiss() {
        try {
            // Exceptions here, such as when the host window is already gone, are logged and
            // swallowed.
            super.dismiss()
        } catch (e: Exception) {
            ExLog.e("DelegateDialog", e, "dismiss Exception")
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (e: Exception) {
            ExLog.e("DelegateDialog", e, "show Exception")
        }
    }

}
