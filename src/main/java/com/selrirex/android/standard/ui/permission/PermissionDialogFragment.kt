/*
 * Dialog fragment that shows a two-button message dialog for permission prompts and keeps the host
 * window immersive. It installs a system UI visibility listener once the activity exists and
 * removes it when the view is destroyed. Button clicks are relayed to optional listeners, which
 * dismiss clears.
 */
package com.selrirex.android.standard.ui.permission

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrirex.android.standard.ui.R
import com.selrirex.android.standard.ui.dialog.CommonMessageDialog
import com.dallaren.android.ui.widget.dialog.CommonDialog
import com.dallaren.android.ui.widget.dialog.CommonDialogFragment
import com.dallaren.android.ui.widget.dialog.OnCommonDialogClickListener

class PermissionDialogFragment : CommonDialogFragment() {
    private var messageResId: Int = R.string.classroom_permition_cemera_ask
    private var positiveButtonResId: Int = R.string.global_confirm
    private var negativeButtonResId: Int = R.string.global_cancle
    private var negativeClickListener: DialogInterface.OnClickListener? = null
    private var positiveClickListener: DialogInterface.OnClickListener? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No view is inflated; the passed container, possibly null, is returned as the content
        // view.
        return container
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment has no activity. Each system UI visibility change calls
        // hideSystemUi, which applies the immersive flags again.
        activity!!.window.decorView.setOnSystemUiVisibilityChangeListener {
            hideSystemUi()
        }
    }

    private fun hideSystemUi() {
        // Hides the navigation and status bars, lays content out behind them and keeps the layout
        // stable. The null-safe chain makes this a no-op once the fragment is detached.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires an attached context. Each button forwards its dialog and index to the matching
        // listener and does nothing when that listener is null.
        return CommonMessageDialog(context!!)
            .setMessageRes(messageResId)
            .setPositiveButtonRes(positiveButtonResId, object : OnCommonDialogClickListener {
                override fun onClick(dialog: CommonDialog, which: Int) {
                    positiveClickListener?.onClick(dialog, which)
                }
            })
            .setNegativeButtonRes(negativeButtonResId, object : OnCommonDialogClickListener {
                override fun onClick(dialog: CommonDialog, which: Int) {
                    negativeClickListener?.onClick(dialog, which)
                }
            })
            .build()
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after dismissing so the fragment no longer references the callers' listeners.
        negativeClickListener = null
        positiveClickListener = null
    }

    override fun onDestroyView() {
        // Unregisters before super, so the decor view stops calling hideSystemUi after this view
        // is gone.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        super.onDestroyView()
    }

}
