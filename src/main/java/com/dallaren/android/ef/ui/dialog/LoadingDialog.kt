/*
 * Loading dialog whose show is delayed 200 ms through a main-looper handler, so work that finishes
 * sooner never flashes it. Hide and dismiss drop any pending show and stop the LoadingDialogView
 * animation. The Builder sets a full-screen LoadingDialogView as content. By default, cancelling
 * finishes the host activity.
 */
package com.dallaren.android.ef.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ef.ui.DialogUtils
import com.dallaren.android.ui.widget.dialog.BaseDialog

/**
 * 类型：加载中对话框。
 */
class LoadingDialog(context: Context, themeResId: Int = R.style.UICommonDialog) :
    BaseDialog(context, themeResId) {

    class Builder(private val context: Context) {
        fun create(): LoadingDialog {
            val loadingDialog = LoadingDialog(context)
            loadingDialog.setContentView(
                LoadingDialogView(context),
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            return loadingDialog
        }

        /**
         * This overrides the init defaults: the dialog is not cancelable unless asked. A null
         * cancelListener replaces the activity-finishing one.
         */
        fun createAndShow(cancelable: Boolean = false, canceledOnTouchOutside: Boolean = false, cancelListener: DialogInterface.OnCancelListener? = null): LoadingDialog {
            val dialog = create()
            dialog.apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                setOnCancelListener(cancelListener)
            }
            DialogUtils.instance.showDialog(dialog)
            return dialog
        }
    }

    private var loadingView: LoadingDialogView? = null

    private val MSG_SHOW = 1
    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_SHOW) {
                loadingView?.playLoadingAnim()
                // Calls BaseDialog.show directly, because the override would only queue another
                // message.
                super@LoadingDialog.show()
                return true
            }
            return false
        }
    })

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        setOnCancelListener(LoadingDialogCancelListener(context))
    }

    override fun setContentView(view: View) {
        // A non-LoadingDialogView content leaves this null, so the animation calls do nothing.
        loadingView = view as? LoadingDialogView
        super.setContentView(view)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        loadingView = view as? LoadingDialogView
        super.setContentView(view, params)
    }

    /**
     * Both checks stop a second show from being queued; calls at 0 ms and 100 ms give one display
     * at 200 ms.
     */
    override fun show() {
        // 延迟 200ms 后才真正显示
        if (!isShowing && !handler.hasMessages(MSG_SHOW)) {
            handler.sendEmptyMessageDelayed(MSG_SHOW, 200L)
        }
    }

    override fun hide() {
        // Hiding within 200 ms of show removes the pending message, so the dialog never appears.
        handler.removeMessages(MSG_SHOW)
        loadingView?.cancelLoadingAnim()
        super.hide()
    }

    override fun dismiss() {
        loadingView?.cancelLoadingAnim()
        handler.removeMessages(MSG_SHOW)
        super.dismiss()
    }

}
