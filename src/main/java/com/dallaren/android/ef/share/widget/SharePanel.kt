/*
 * Shows a bottom-anchored dialog with one equal-width icon for each entry in CHANNELS, and each
 * icon's tag is set to its platform string. Tapping an icon closes the dialog, reports the
 * platform to panelListener, then passes shareData with that platform to ShareDispatcher together
 * with shareListener. The cancel text and a touch outside the dialog only close it.
 */
package com.dallaren.android.ef.share.widget

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dallaren.android.ef.share.R
import com.dallaren.android.ef.share.ShareDispatcher
import com.selrirex.android.share.api.ChannelListener
import com.selrirex.android.share.api.ShareCallback
import com.selrirex.android.share.api.ShareData

/**
 * 分享面板：没有指定渠道时让用户选择微信好友或朋友圈，选中后按该渠道分享；取消时不分享也不回调。
 */
class SharePanel(private val shareData: ShareData) {

    private var dialog: Dialog? = null

    fun show(shareListener: ShareCallback?, panelListener: ChannelListener?) {
        // Returns without showing anything when there is no activity or it is finishing, so
        // neither listener is ever called.
        val activity = shareData.activity ?: return
        if (activity.isFinishing) return
        val content = LayoutInflater.from(activity).inflate(R.layout.ef_share_panel, null)
        val channels = content.findViewById<LinearLayout>(R.id.ll_ex_share_channels)
        // Each Triple is platform, icon drawable and label string, in that order.
        CHANNELS.forEach { (platform, icon, label) ->
            val item = ExShareIconView(activity)
            item.setView(icon, label)
            item.tag = platform
            item.setOnClickListener {
                dismiss()
                panelListener?.onChannelSelected(platform)
                // The copy keeps the other fields of shareData and changes only sharePlatform.
                ShareDispatcher.share(shareData.copy(sharePlatform = platform), shareListener)
            }
            channels.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        content.findViewById<TextView>(R.id.tv_ex_share_cancel).setOnClickListener { dismiss() }
        dialog = Dialog(activity).apply {
            setContentView(content)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            show()
        }
    }

    fun dismiss() {
        // A second call finds dialog null and does nothing.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    companion object {
        private val CHANNELS = listOf(
            Triple("wx", R.drawable.ef_share_ic_wechat, R.string.ef_share_wechat_friend),
            Triple("wxTimeline", R.drawable.ef_share_ic_timeline, R.string.ef_share_wechat_timeline)
        )
    }
}
