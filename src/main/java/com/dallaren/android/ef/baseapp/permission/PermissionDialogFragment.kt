/*
 * Shows a two-button permission prompt as a DialogFragment built with ExCommonDialog. Callers set
 * strings and listeners through setDialogOptions before showing, and onCreateDialog reads those
 * fields, with defaults for anything not set. show is routed to showSafely, which replaces any
 * fragment under the same tag and commits while allowing state loss. Exceptions from showing or
 * dismissing are printed rather than thrown.
 */
package com.dallaren.android.ef.baseapp.permission

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.R
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.reflect.ReflectUtils

class PermissionDialogFragment : DialogFragment() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * These defaults stay in place until setDialogOptions runs. These fields and the listeners
     * live only in this instance and are not written to arguments or saved state, so a fragment
     * the system recreates shows the defaults with no listeners.
     */
    @StringRes
    private var messageResId = R.string.ef_baseapp_default_permission_ask

    @StringRes
    private var titleResId = R.string.ef_baseapp_default_permission_dialog_title

    @StringRes
    private var cancelTextResId = R.string.ef_uikit_global_cancel

    @StringRes
    private var confirmTextResId = R.string.global_confirm

    private var cancelListener: DialogInterface.OnClickListener? = null
    private var confirmListener: DialogInterface.OnClickListener? = null

    /**
     * activity!! throws if the fragment is no longer attached; the style goes onto the host
     * activity's window, not the dialog's.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this,
                        changeQuickRedirect, false, 565).isSupported) {
            return
        }
        super.onActivityCreated(savedInstanceState)

        AppContextHolder.applyWindowStyle(activity!!.window)
    }

    /**
     * Call this before the dialog is created, because onCreateDialog reads the fields once; null
     * listeners are passed on as they are.
     */
    fun setDialogOptions(@StringRes messageResId: Int, @StringRes titleResId: Int,
                         @StringRes cancelTextResId: Int, @StringRes confirmTextResId: Int,
                         cancelListener: DialogInterface.OnClickListener?,
                         confirmListener: DialogInterface.OnClickListener?) {
        this.messageResId = messageResId
        this.titleResId = titleResId
        this.cancelTextResId = cancelTextResId
        this.confirmTextResId = confirmTextResId
        this.cancelListener = cancelListener
        this.confirmListener = confirmListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this,
                changeQuickRedirect, false, 566)
        if (result.isSupported) {
            return result.result as Dialog
        }
        // Built from the fields at creation time, so later setDialogOptions calls do not change a
        // dialog already on screen.
        return ExCommonDialog.create(activity!!)
                .setMessage(messageResId)
                .setTitle(titleResId)
                .setNegativeButton(cancelTextResId)
                .setNegativeListener(cancelListener)
                .setPositiveButton(confirmTextResId)
                .setPositiveListener(confirmListener)
                .cancelable(false)
                .getDialog()
    }

    /**
     * Every show call goes through showSafely instead of DialogFragment's own show logic.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(arrayOf(manager, tag), this,
                        changeQuickRedirect, false, 567).isSupported) {
            return
        }
        showSafely(manager, tag)
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeQuickRedirect, false, 568).isSupported) {
            return
        }
        // Failures from super.dismiss are printed and dropped instead of reaching the caller.
        try {
            super.dismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * 通过反射修改DialogFragment的mDismissed和mShownByMe状态后再添加
     */
    fun showSafely(manager: FragmentManager, tag: String?) {
        if (PatchProxy.proxy(arrayOf(manager, tag), this,
                        changeQuickRedirect, false, 569).isSupported) {
            return
        }
        try {
            // A fragment already registered under this tag, possibly this one, is removed first in
            // its own transaction, so the new add does not sit beside an older dialog with the
            // same tag.
            var oldFragment = manager.findFragmentByTag(tag)
            if (oldFragment != null) {
                val ft = manager.beginTransaction()
                ft.remove(oldFragment)
                ft.commitAllowingStateLoss()
            }

            // DialogFragment.show normally sets these two private flags before adding. showSafely
            // never calls super.show, so it sets them by reflection to match a normal show.
            ReflectUtils.setField(DialogFragment::class.java, "mDismissed", this, false)
            ReflectUtils.setField(DialogFragment::class.java, "mShownByMe", this, true)
            val transaction = manager.beginTransaction()
            // If this instance is still attached, the remove and the re-add share one transaction,
            // so it is attached again under the new tag.
            if (isAdded) {
                transaction.remove(this)
            }
            transaction.add(this, tag)
            // Allowing state loss lets the add go through after the host has saved its state; any
            // exception, including one from reflection, is printed, and the dialog may then not
            // appear.
            transaction.commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
