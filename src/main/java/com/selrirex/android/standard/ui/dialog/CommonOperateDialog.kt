/*
 * Shows a full-screen popup whose background image comes from PopupInfo, with a close button and a
 * tappable background. Each tap runs its own callback and then dismisses the dialog. When the
 * context is a LifecycleOwner, the dialog observes that lifecycle, so the host's ON_DESTROY
 * dismisses it. It stops observing in onStop. The companion ShowRequest is a callable that builds
 * and shows the dialog only while the activity is neither finishing nor destroyed, and otherwise
 * returns null.
 */
package com.selrirex.android.standard.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.selrirex.android.model.PopupInfo
import com.selrirex.android.standard.ui.R
import com.dallaren.android.image.display.loadUrl
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.widget.RoundImageView
import com.dallaren.android.ui.widget.dialog.BaseDialog

class CommonOperateDialog(private val context: Context, private val popupInfo: PopupInfo, private val jumpCallback: () -> Unit, private val closeCallback: () -> Unit) : BaseDialog(context, R.style.EyDialogFull), LifecycleObserver {

    companion object {
        private class ShowRequest(private val activity: Activity, private val operateInfo: PopupInfo, private val jumpCallBack: () -> Unit, private val closeCallback: () -> Unit) :
            () -> CommonOperateDialog? {
            override fun invoke(): CommonOperateDialog? {
                val isFinishing = activity.isFinishing
                val isDestroyed = activity.isDestroyed
                LogDelegator.i(tag = "CommonOperateDialog", msg = "DialogRequest.tryShow 68: $isFinishing , $isDestroyed")
                // Both flags are checked so no dialog window is attached to an activity that is
                // going away.
                if (!isFinishing && !isDestroyed) {
                    return CommonOperateDialog(activity, operateInfo, jumpCallBack, closeCallback).apply {
                        show()
                    }
                } else {
                    return null
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initView, because the findViewById lookups there depend on
        // it.
        DialogLayoutHelper.setContentLayout(getContext(), this, R.layout.layout_ui_common_operate_dialog)
        initView()

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * The observer is added again here because onStop removes it, so a dialog shown again is still
     * dismissed by the host's destroy.
     */
    override fun onStart() {
        super.onStart()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun onStop() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        super.onStop()
    }

    private fun initView() {
        // The !! throws if the layout has no view with this id.
        val ivBg = findViewById<RoundImageView>(R.id.ivBg)!!

        loadUrl(ivBg, popupInfo.bgPic)
        findViewById<ImageView>(R.id.ivClose)!!.setThrottledClickListener {
            closeCallback.invoke()
            dismiss()
        }
        findViewById<RoundImageView>(R.id.ivBg)!!.setThrottledClickListener {
            jumpCallback.invoke()
            dismiss()
        }
    }

    /**
     * This only fires while the dialog is registered as an observer, that is, between onStart and
     * onStop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
    }
}
