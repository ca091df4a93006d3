package com.selrirex.android.standard.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the standard UI activities: the loading dialog, the error view laid over the content and the
 * immersive status bar. Subclasses choose the dialog (showLoading) and the error view (createErrorView).
 */
open class BaseActivity : AppCompatActivity() {

    protected var loadingDialog: Dialog? = null

    /** Handed to the loading dialog; null makes it not cancellable. */
    var cancelListener: DialogInterface.OnCancelListener? = null

    private var errorView: View? = null

    open fun showLoading(message: String = "") {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(this).apply {
            setContentView(TextView(context).apply { text = message })
            setCancelable(cancelListener != null)
            setOnCancelListener(cancelListener)
            show()
        }
    }

    fun stopLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    open fun createErrorView(code: Int, message: String): View =
        TextView(this).apply { text = message }

    /** Lays the error view made by createErrorView over the content; a previous one is removed first. */
    fun showErrorView(code: Int, message: String) {
        removeErrorView()
        val view = createErrorView(code, message)
        errorView = view
        findViewById<ViewGroup>(android.R.id.content).addView(view)
    }

    fun removeErrorView() {
        errorView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        errorView = null
    }

    fun overrideTransition(enterAnim: Int, exitAnim: Int) {
        overridePendingTransition(enterAnim, exitAnim)
    }

    /** Draws the content under a transparent status bar; darkMode asks for dark status bar icons. */
    fun immersiveStatusBar(darkMode: Boolean) {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Runs [action] on the main thread after [delayMillis] (LauncherActivity, FeedbackActivity). */
    fun executeDelayed(delayMillis: Long, action: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }
}
