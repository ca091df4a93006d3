/*
 * Shows custom toasts from a shared layout with optional text and icon. A weak reference to the
 * last shown toast lets each new toast cancel the one before it. The public calls resolve a
 * Context, either the app context from AppConfigDelegate or one the caller passes, and all end in
 * showToastInternal, which ignores a null context and null or empty text.
 */
package com.dallaren.android.ef.ui

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.visible
import java.lang.ref.WeakReference
import java.util.HashMap

object ToastUtils {
    /** The object itself, for callers that reach it as `ToastUtils.instance`. */
    val instance: ToastUtils get() = this

    fun showToast(@StringRes res: Int) {
        showResToast(AppConfigDelegate.getContext(), res)
    }

    fun showToast(msg: String?) {
        msg ?: return
        showTextToast(AppConfigDelegate.getContext(), msg)
    }

    @JvmStatic
    fun showToastGlobally(context: Context?, s: String?) {
        context ?: return
        showTextToast(context, s)
    }

    private fun showResToast(context: Context, res: Int) {
        showToastInternal(context, context.getString(res), iconRes = 0)
    }

    private fun showTextToast(context: Context, s: String?) {
        showToastInternal(context, s, iconRes = 0)
    }

    fun showResToastDelayed(context: Context, res: Int, iconRes: Int, duration: Long, gravity: Int) {
        showToastInternal(context, context.getString(res), iconRes, duration, gravity)
    }

    /**
     * A non-zero duration posts a cancel that many milliseconds later. The no-argument Handler
     * binds to the calling thread's Looper, so that path needs a thread that has one.
     */
    fun showToastInternal(context: Context?, s: String?, iconRes: Int, duration: Long = 0, gravity: Int = Gravity.CENTER) {
        context ?: return
        if (s.isNullOrEmpty()) {
            return
        }
        // Cancels the previous toast first, so rapid calls replace each other instead of queuing.
        toastRef?.get()?.cancel()
        // The toast is created on the application context, but its content view is inflated with
        // the caller's context.
        val toast = Toast(context.applicationContext).also {
            it.setGravity(gravity, 0, 0)
        }

        if (duration == 0L) {
            toast.duration = Toast.LENGTH_SHORT
        } else {
            // Cancel the toast after the requested custom duration
            Handler().postDelayed({ toast.cancel() }, duration)
        }

        val toastView = LayoutInflater.from(context).inflate(R.layout.ef_common_ui_layout_toast_simple, null)
        val textView = toastView.findViewById<TextView>(R.id.text)
        val iconView = toastView.findViewById<ImageView>(R.id.icon)
        if (s.isNullOrEmpty() && textView != null) {
            textView.gone()
        } else {
            textView.text = s
        }

        if (iconRes > 0 && iconView != null) {
            iconView.setImageResource(iconRes)
            iconView.visible()
        } else {
            iconView?.gone()
        }
        // 两个View都不可见才不显示
        if (iconView.isVisible || textView.isVisible) {
            toast.view = toastView
            toast.show()
            // A weak reference keeps the stored toast from being held past its natural lifetime.
            toastRef = WeakReference(toast)
        }
    }

    private var toastRef: WeakReference<Toast>? = null

    private val lastShownTimes = HashMap<String, Long>()
}
