/*
 * Fluent builder around a single ExCommonDialog, created with the ExDialogFull theme when the
 * builder is made. Each setter writes one property straight onto that dialog and returns the
 * builder, so calls chain in any order before show(), and a later call to the same setter
 * overwrites an earlier one. show(), dismiss() and getDialog() all act on that same instance, so
 * one builder drives one dialog. Each method first defers to PatchProxy and returns its result
 * when the proxy reports the call as supported.
 */
package com.dallaren.android.ef.ui.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.common.ui.R

class DialogBuilder(private val activity: Activity) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created eagerly with the builder's activity and never reassigned afterwards.
     */
    private var dialog =
        ExCommonDialog(activity, R.style.ef_common_ui_ExDialogFull)

    /**
     * The title goes to the dialog's contentRes, and the String overload sets content; which one
     * wins when both are set is up to ExCommonDialog.
     */
    fun setTitle(@StringRes titleRes: Int): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(titleRes), this, changeQuickRedirect, false, 9958)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.contentRes = titleRes
        return this
    }

    fun setTitle(title: String?): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(title), this, changeQuickRedirect, false, 9959)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.content = title
        return this
    }

    /**
     * The message goes to subContentRes, and the String overload sets subContent.
     */
    fun setMessage(@StringRes messageRes: Int): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(messageRes), this, changeQuickRedirect, false, 9960)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.subContentRes = messageRes
        return this
    }

    fun setMessage(content: String?): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(content), this, changeQuickRedirect, false, 9961)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.subContent = content
        return this
    }

    /**
     * The positive button is the dialog's left button: its text goes to leftButtonRes or
     * leftButtonText, and its listener goes to leftButtonListener.
     */
    fun setPositiveButton(@StringRes textRes: Int): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(textRes), this, changeQuickRedirect, false, 9962)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.leftButtonRes = textRes
        return this
    }

    fun setPositiveButton(text: String?): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 9963)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.leftButtonText = text
        return this
    }

    fun setPositiveListener(listener: DialogInterface.OnClickListener?): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 9964)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.leftButtonListener = listener
        return this
    }

    /**
     * The negative button is the dialog's right button, set through rightButtonRes,
     * rightButtonText and rightButtonListener.
     */
    fun setNegativeButton(@StringRes textRes: Int): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(textRes), this, changeQuickRedirect, false, 9965)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.rightButtonRes = textRes
        return this
    }

    fun setNegativeButton(text: String?): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 9966)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.rightButtonText = text
        return this
    }

    fun setNegativeListener(listener: DialogInterface.OnClickListener?): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 9967)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.rightButtonListener = listener
        return this
    }

    fun cancelable(isCancelable: Boolean): DialogBuilder {
        // The Boolean is passed to PatchProxy as a Byte, 1 for true and 0 for false.
        val result = PatchProxy.proxy(arrayOf<Any?>((if (isCancelable) 1 else 0).toByte()), this, changeQuickRedirect, false, 9969)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.setCancelable(isCancelable)
        return this
    }

    fun canceledOnTouchOutside(canceledOnTouchOutside: Boolean): DialogBuilder {
        val result = PatchProxy.proxy(arrayOf<Any?>((if (canceledOnTouchOutside) 1 else 0).toByte()), this, changeQuickRedirect, false, 9970)
        if (result.isSupported) {
            return result.result as DialogBuilder
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        return this
    }

    /**
     * Shows the dialog with whatever has been set so far; setters called afterwards still write to
     * the same, already shown instance.
     */
    fun show() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9971).isSupported) {
            return
        }
        dialog.show()
    }

    fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9972).isSupported) {
            return
        }
        dialog.dismiss()
    }

    /**
     * Exposes the built dialog for changes these setters do not cover; unlike the other methods,
     * it has no PatchProxy check.
     */
    fun getDialog(): ExCommonDialog {
        return dialog
    }
}
