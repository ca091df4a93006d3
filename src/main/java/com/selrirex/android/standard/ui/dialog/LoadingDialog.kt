/*
 * Loading dialog whose real appearance is held back by 200 ms, so work that ends sooner never
 * flashes it. show posts a delayed message to a main-looper handler. When that message arrives,
 * the handler starts the LoadingDialogView animation and calls the base show. hide and dismiss
 * drop any pending message and cancel the animation. Builder makes the dialog with a full-size
 * LoadingDialogView moved up the screen, then build applies the cancel options and shows it
 * through SafeDialog.
 */
package com.selrirex.android.standard.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.selrirex.android.standard.ui.R
import com.dallaren.android.safety.SafeDialog
import com.dallaren.android.ui.widget.dialog.BaseDialog

class LoadingDialog constructor(context: Context, themeResId: Int = R.style.UICommonDialog) :
    BaseDialog(context, themeResId) {


    private var loadingView: LoadingDialogView? = null
    private val MSG_SHOW = 1

    class Builder constructor(private val context: Context) {

        fun createDialog(): LoadingDialog {
            return LoadingDialog(context).apply {
                setContentView(LoadingDialogView(context), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

                // 加载对话框向上偏移屏幕高度的1/20
                window?.attributes?.apply {
                    gravity = Gravity.CENTER_VERTICAL
                    // For example, a screen height of 2000 gives y = -100.
                    y = -AppContextHolder.getScreenHeight() / 20
                }
            }
        }

        fun build(
            cancelable: Boolean = false,
            cancelOnTouchOutside: Boolean = false,
            listener: DialogInterface.OnCancelListener? = null,
        ): LoadingDialog {
            return createDialog().apply {
                // These calls override the defaults set in init, so with the default arguments the
                // dialog cannot be cancelled.
                setCancelable(cancelable)
                setCanceledOnTouchOutside(cancelOnTouchOutside)
                // This replaces the listener set in init, so with the default null a cancel no
                // longer finishes the host activity.
                setOnCancelListener(listener)
                SafeDialog.showSafely(this)
            }
        }
    }

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // For a dialog made without build, cancelling it finishes the host when the context is an
        // Activity.
        setOnCancelListener {
            if (context is Activity) {
                context.finish()
            }
        }
    }

     override fun setContentView(view: View) {
        // The safe cast leaves loadingView null for any other content view, which makes the
        // animation calls do nothing.
        loadingView = view as? LoadingDialogView
        super.setContentView(view)
    }

     override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        loadingView = view as? LoadingDialogView
        super.setContentView(view, params)
    }


    /**
     * The handler uses the main looper, so the delayed show runs on the UI thread whatever thread
     * called show.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            MSG_SHOW -> {
                loadingView?.playLoadingAnim()
                // The call goes straight to BaseDialog.show, because the overridden show would
                // only post the message again.
                super@LoadingDialog.show()
                true
            }
            else -> false
        }
    }

    override fun show() {
        // The hasMessages check stops repeated calls during the delay from queuing more than one
        // show.
        if (!isShowing && !handler.hasMessages(MSG_SHOW)) {
            // 200ms以内如果调用dismiss就不用显示了
            handler.sendEmptyMessageDelayed(MSG_SHOW, 200)
        }
    }

    override fun hide() {
        // Removing the pending message means a hide within the 200 ms cancels the show that has
        // not happened yet.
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
