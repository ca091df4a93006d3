/*
 * Base dialog fragment that fixes the window setup before handing view creation to subclasses.
 * onCreateView is final: it gives the window a transparent background, optionally applies
 * ImmersiveHelper, makes the dialog non-cancelable, and then calls the subclass's
 * onCreateContentView. When isImmersiveEnabled returns true, a listener on the host activity's
 * decor view reapplies full-screen flags after every system UI visibility change, and
 * onDestroyView removes that listener again.
 */
package com.selrirex.android.standard.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DelegateDialogFragment
import com.dallaren.android.ui.widget.dialog.ImmersiveConfig
import com.dallaren.android.ui.widget.dialog.ImmersiveHelper

abstract class SafeDialogFragment : DelegateDialogFragment() {

    /**
     * Subclasses can override this to return false, which skips both the listener registration and
     * its removal.
     */
    open fun isImmersiveEnabled(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isImmersiveEnabled()) {
            activity!!.window.decorView.setOnSystemUiVisibilityChangeListener(object :
                View.OnSystemUiVisibilityChangeListener {

                override fun onSystemUiVisibilityChange(visibility: Int) {
                    // Reapplying on each change hides the bars again whenever the system shows
                    // them.
                    applyImmersiveMode()
                }
            })
        }
    }

    private fun applyImmersiveMode() {
        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let {
            // 设置 window 背景为透明
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // Window immersion is controlled by ImmersiveConfig, separately from
            // isImmersiveEnabled.
            if (ImmersiveConfig.isEnable) {
                ImmersiveHelper.applyImmersive(it)
            }
        }
        configureDialog()
        return onCreateContentView(inflater, container, savedInstanceState)
    }

    abstract fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View

    private fun configureDialog() {
        // 设置 dialog 不可点击关闭
        dialog?.setCancelable(false)
        // 设置点击 dialog 外不可关闭
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(DialogKeyListener())
    }

    override fun onDestroyView() {
        if (isImmersiveEnabled()) {
            activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        }
        super.onDestroyView()
    }

}
