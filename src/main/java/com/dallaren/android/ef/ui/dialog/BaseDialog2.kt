/*
 * Dialog base that will not show once its activity is finishing. It offers two layouts: show()
 * makes the window fill the screen without taking input focus, and showAtBottom() docks a
 * wrap-height window to the bottom with the bottom-dialog window animation. Every entry point
 * first asks PatchProxy whether the call is supported, and if so it returns without running its
 * own body. dismiss() logs and swallows any exception, and the finishing check logs a warning each
 * time it is true.
 */
package com.dallaren.android.ef.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.WindowManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.log.LogDelegator

open class BaseDialog2(
    val activity: Activity,
    themeResId: Int
) : Dialog(activity, themeResId) {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; it starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Runtime class name, so log lines name the concrete subclass rather than BaseDialog2.
     */
    private var tag: String = this::class.java.simpleName

    override fun show() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9973).isSupported) {
            return
        }
        if (isActivityFinishing) {
            return
        }
        super.show()
        // Window settings are applied after super.show(). FLAG_NOT_FOCUSABLE keeps the dialog
        // window from taking input focus, and MATCH_PARENT on both sides makes it cover the
        // screen.
        window?.run {
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    open fun showAtBottom() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9974).isSupported) {
            return
        }
        if (isActivityFinishing) {
            return
        }
        // Calls Dialog.show() directly, so the focus flag and full-screen size set in this class's
        // show() are not applied here.
        super.show()
        window?.run {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.ef_common_ui_BottomDialogWindowAnimation)
        }
    }

    override fun dismiss() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9976).isSupported) {
            return
        }
        // Any Throwable from the platform dismiss is logged under tag and not rethrown; unlike
        // show, no finishing check guards this call.
        try {
            super.dismiss()
        } catch (t: Throwable) {
            LogDelegator.e(tag, t, "try to dismiss dialog")
        }
    }

    val isActivityFinishing: Boolean
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 9977)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Reads only Activity.isFinishing, and logs the warning on every read that returns
            // true.
            val finishing = activity.isFinishing
            if (finishing) {
                LogDelegator.w(
                    tag,
                    "want to show/dismiss dialog, but the attach dialog is finishing or was destroyed"
                )
            }
            return finishing
        }
}
