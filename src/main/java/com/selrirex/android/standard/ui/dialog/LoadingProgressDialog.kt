/*
 * Full-screen loading dialog whose show goes through a main-looper message. Its show, hide and
 * dismiss catch any throwable and print it instead of passing it on. show posts the message with
 * no delay, unless the dialog is already showing or a message is pending, and the handler then
 * calls the base show. hide and dismiss remove any pending message and cancel the Lottie view
 * found by id. onCreate stretches the window and places the back button below the top inset.
 */
package com.selrirex.android.standard.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.selrirex.android.standard.ui.R
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setMarginTop
import com.dallaren.android.ui.widget.dialog.BaseDialog

class LoadingProgressDialog protected constructor(context: Context) : BaseDialog(context, 0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val topHeight = ScreenUtils.getTopInset(context)
        // The top margin is the top inset plus 10.dpToPx(). If the layout has no ivBack, the call
        // is skipped.
        findViewById<ImageView>(R.id.ivBack)?.setMarginTop(topHeight + 10.dpToPx())
    }

    /**
     * The handler only acts on messages whose code equals this value, which is 0.
     */
    private var MSG_SHOW = 0
    private val handler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_SHOW) {
            showNow()
            true
        } else {
            false
        }
    }

    private fun showNow() {
        try {
            // Any throwable from the base show is printed here instead of escaping the handler
            // callback.
            super.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun show() {
        try {
            // This guard keeps a second message from being queued while one is pending or the
            // dialog is visible.
            if (isShowing() || handler.hasMessages(MSG_SHOW)) {
                return
            }
            // Even with zero delay, the show waits for a later looper pass, so a hide or dismiss
            // in the same pass removes it first.
            handler.sendEmptyMessageDelayed(MSG_SHOW, 0)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun hide() {
        try {
            handler.removeMessages(MSG_SHOW)
            // findViewById returns null when the content has no such view, and ?. then skips the
            // cancel.
            findViewById<PrekLottieAnimationView>(R.id.loadingLottieView)?.cancelAnimation()
            super.hide()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            findViewById<PrekLottieAnimationView>(R.id.loadingLottieView)?.cancelAnimation()
            handler.removeMessages(MSG_SHOW)
            super.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
