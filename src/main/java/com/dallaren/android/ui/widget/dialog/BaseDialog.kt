/*
 * Dialog base whose show and dismiss log their exceptions instead of throwing, and which never
 * shows when its context is a finishing or destroyed Activity. With an Activity context it gives
 * the window a transparent status bar, and when the activity is fullscreen it also copies the
 * activity's system UI flags. It tracks the cancelable and close-on-touch-outside flags itself;
 * the close-on-touch-outside flag is read lazily from the theme unless it is set explicitly.
 */
package com.dallaren.android.ui.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.subwindow.business.DelegateDialog

open class BaseDialog : DelegateDialog {

    private val baseContext: Context

    /**
     * True once closeOnTouchOutside holds a settled value, either from setCanceledOnTouchOutside
     * or from the theme, so the theme is read at most once.
     */
    private var windowCloseResolved: Boolean = false

    private var mCancelable = false

    private var closeOnTouchOutside = false

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.baseContext = context
        this.mCancelable = true
        this.closeOnTouchOutside = true
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun dismiss() {

        try {
            super.dismiss()
        } catch (e: Exception) {
            LogDelegator.e("BaseDialog", e, "dismiss Exception")
        }
    }

    /**
     * onCancelableChanged runs only when the flag really changes, so setting the same value again
     * is silent.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        if (mCancelable != flag) {
            mCancelable = flag
            onCancelableChanged(mCancelable)
        }
    }

    fun onCancelableChanged(cancelable: Boolean) {}

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Allowing outside touches to cancel also makes the dialog cancelable, but passing false
        // leaves mCancelable as it was.
        if (cancel && !mCancelable) {
            mCancelable = true
        }
        closeOnTouchOutside = cancel
        windowCloseResolved = true
    }

    fun shouldWindowCloseOnTouchOutside(): Boolean {
        if (!windowCloseResolved) {
            // Falls back to true when the theme does not set windowCloseOnTouchOutside; the typed
            // array is recycled after the read.
            var array = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
            closeOnTouchOutside = array.getBoolean(0, true)
            array.recycle()
            windowCloseResolved = true
        }

        return closeOnTouchOutside
    }

    override fun show() {
        try {
            performShow()
        } catch (e: Exception) {
            LogDelegator.e("BaseDialog", e, "show Exception")
        }
    }

    private fun performShow() {
        val baseContext = this.baseContext
        if (baseContext !is Activity) {
            super.show()
            return
        }
        if (baseContext.isFinishing || baseContext.isDestroyed) {
            return
        } else {
            showWithWindowFlags(baseContext)
        }
    }

    private fun showWithWindowFlags(activity: Activity) {

        val window = getWindow()
        if (window != null) {
            if (ImmersiveConfig.sIsOpenImmersive) {
                ImmersiveHelper.applyImmersive(window)
            }

            // Fullscreen is detected from the activity's decor view, using either the
            // layout-fullscreen bit or the plain fullscreen bit.
            val baseIsLayoutFullscreen = activity.window!!.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            val baseIsFullsreen =
                activity.window!!.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN == View.SYSTEM_UI_FLAG_FULLSCREEN
            if (baseIsLayoutFullscreen || baseIsFullsreen) {
                // The window is non-focusable while it is being shown with the activity's system
                // UI flags copied over. Focus is allowed again right after show returns.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                window.decorView.systemUiVisibility = activity.window!!.decorView.systemUiVisibility
                setTransparentStatusBar(window)
                super.show()
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            } else {
                setTransparentStatusBar(window)
                super.show()
            }
        }
    }

    private fun setTransparentStatusBar(window: Window) {
        // From Lollipop on, the content is laid out behind a transparent status bar; older
        // versions fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

}
