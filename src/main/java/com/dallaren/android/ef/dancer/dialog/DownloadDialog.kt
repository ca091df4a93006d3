package com.dallaren.android.ef.dancer.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.ui.dialog.BaseDialog2
import com.dallaren.android.uikit.widget.CircularProgressView

internal class DownloadDialog(activity: Activity): BaseDialog2(activity, R.style.ef_common_ui_ExDialogFull_NoDim) {

    private var cancelButton: ImageView? = null
    private var progressView: CircularProgressView? = null
    private var progressText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps cannot close the dialog; only the cancel button's listener can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val view = LayoutInflater.from(context).inflate(R.layout.ef_dancer_impl_layout_download_panel, null)
        setContentView(view)
        cancelButton = view.findViewById(R.id.ivCancelDownload)
        progressView = view.findViewById(R.id.pbDownloadProgress)
        progressText = view.findViewById(R.id.tvDownloadProgress)
    }

    /**
     * Views exist only after onCreate. Before that, safe calls drop the listener and any progress
     * update without error.
     */
    fun setCancelClickListener(listener: View.OnClickListener) {
        cancelButton?.setOnClickListener(listener)
    }

    /**
     * The value is shown as given with no clamping, for example 40 shows "40%".
     */
    fun updateProgress(percent: Int) {
        progressView?.progress = percent
        progressText?.text = "$percent%"
    }
}
