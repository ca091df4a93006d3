/*
 * Dialog base that removes the title bar and, when built on an Activity, draws edge to edge behind
 * a transparent status bar. show() swallows any exception from showing. showDialog picks a path by
 * context type, and syncWithActivityWindow copies the activity's fullscreen system UI flags onto
 * the dialog window before showing it. The cancel setters keep local copies of their state and
 * report real cancelable changes through onCancelableChanged.
 */
package com.dallaren.android.ef.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

open class BaseDialog(private val baseContext: Context, themeResId: Int) : DelegateDialog(baseContext, themeResId) {

    /**
     * Becomes true once setCanceledOnTouchOutside has been called, whatever value was passed.
     */
    private var touchOutsideConfigured: Boolean = false
    /**
     * Starts true, matching the platform Dialog's default, so a first call with true does not
     * count as a change.
     */
    private var mCancelable = true
    private var canceledOnTouchOutside: Boolean = true

    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // super is always called, but the hook runs only on an actual change, so repeating the
        // same value does nothing extra.
        if (mCancelable != cancelable) {
            mCancelable = cancelable
            onCancelableChanged(mCancelable)
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Enabling touch-outside cancel implies cancelable, as the platform Dialog also does; the
        // local copy is updated here without calling onCancelableChanged.
        if (cancel && !mCancelable) {
            mCancelable = true
        }
        canceledOnTouchOutside = cancel
        touchOutsideConfigured = true
    }

    fun onCancelableChanged(cancelable: Boolean) {

    }

    override fun show() {
        try {
            showDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showDialog() {
        // A non-Activity context shows the dialog plainly, with no immersive window setup at all.
        if (baseContext !is Activity) {
            super.show()
        } else {
            syncWithActivityWindow(baseContext)
        }
    }

    private fun syncWithActivityWindow(activity: Activity) {
        // Without a dialog window, nothing is shown.
        val window = window ?: return
        val activityWindow = activity.window
        val activityDecorView = activityWindow.decorView
        val visibility = activityDecorView.systemUiVisibility
        // Either bit is enough: for example, visibility 0x400 has only LAYOUT_FULLSCREEN set and
        // still takes this branch.
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == View.SYSTEM_UI_FLAG_FULLSCREEN || visibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) {
            // The window is kept unfocusable while it is shown, with the activity's flags copied
            // over, so the system bars are not brought back when the dialog appears.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            val decorView = window.decorView
            val activityDecorView1 = activity.window.decorView
            decorView.systemUiVisibility = activityDecorView1.systemUiVisibility
            applyImmersiveWindow(window)
            super.show()
            // Cleared only after show, so the dialog can take focus and key input again.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        } else {
            applyImmersiveWindow(window)
            super.show()
        }

    }

    private fun applyImmersiveWindow(window: Window) {
        // On Lollipop and later, content is laid out under the status bar, which becomes
        // transparent; older versions use a translucent status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = 0x00000000
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
