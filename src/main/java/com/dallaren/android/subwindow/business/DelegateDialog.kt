/*
 * Lets a dialog keep a caller-set dismiss listener alongside a list of extra listeners. It
 * registers one dispatcher with the base dialog and fans each dismiss out from it, so
 * setOnDismissListener only records the caller's listener while the platform always sees the
 * dispatcher.
 */
package com.dallaren.android.subwindow.business

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AppCompatDialog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class DelegateDialog(context: Context, themeResId: Int) :
    AppCompatDialog(context, themeResId) {

    /**
     * Listener most recently passed to setOnDismissListener; when it is null, only the extra
     * listeners run.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null
    // Forwards a dismiss to the caller's listener and then to every extra listener.
    private val dismissDispatcher: DialogInterface.OnDismissListener =
        object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                dismissListener?.onDismiss(dialog)
                extraDismissListeners?.forEach {
                    it.onDismiss(dialog)
                }
            }

        }
    /**
     * Read when a dismiss fires, not when the dispatcher is built, so declaring it after the
     * dispatcher causes no ordering problem.
     */
    private val extraDismissListeners = mutableListOf<DialogInterface.OnDismissListener>()

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // A supported patch replaces the whole method, leaving both the stored listener and the
        // registration unchanged.
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 12369).isSupported) {
            return
        }
        dismissListener = listener
        // Passing null still installs the dispatcher, so extra listeners keep firing after the
        // caller clears its own.
        super.setOnDismissListener(dismissDispatcher)
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
