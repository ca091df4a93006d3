/*
 * Shows a dialog that cannot be cancelled while a work is saved and uploaded. A Lottie icon loops
 * frames 0 to 30 while the upload runs, and the first report of 100 percent switches it to frames
 * 120 to 138 played once. The failure methods hide the uploading group and show the failed group
 * with a matching message. They also point the retry button at the recompile or the reupload
 * callback. Every method except onCreate uses null-safe view fields, so calls made before onCreate
 * do nothing.
 */
package com.dallaren.android.ef.dancer.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.ui.dialog.BaseDialog2
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

/**
 * 保存并上传作品的dialog
 */
class UploadDialog(
    activity: Activity,
    val onReCompile: () -> Unit,
    val onReUpload: () -> Unit,
) : BaseDialog2(activity, R.style.ef_common_ui_ExDialogFull_NoDim) {
    
    private var uploadingGroup: Group? = null
    private var failedGroup: Group? = null
    private var animationView: LottieAnimationView? = null
    private var descriptionText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var progressText: TextView? = null
    private var publishAgainButton: TextView? = null

    // 当前是否已进展到最后一帧进度100%
    private var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val view = LayoutInflater.from(context).inflate(R.layout.ef_dancer_impl_layout_upload_panel, null)
        setContentView(view)

        uploadingGroup = view.findViewById(R.id.groupUploading)
        failedGroup = view.findViewById(R.id.groupFailed)

        animationView = view.findViewById(R.id.lavUploadIcon)
        descriptionText = view.findViewById(R.id.tvUploadDescription)
        progressBar = view.findViewById(R.id.pbUploadProgress)
        progressText = view.findViewById(R.id.tvUploadProgress)
        publishAgainButton = view.findViewById(R.id.tvPublishAgain)

        // Frames 0 to 30 loop without end, as the in-progress part of the animation.
        animationView?.setMinAndMaxFrame(0, 30)
        animationView?.repeatCount = LottieDrawable.INFINITE
        animationView?.playAnimation()
    }

    fun setDescription(@StringRes resId: Int) {
        descriptionText?.setText(resId)
    }

    /**
     * This does not change the description text; set it with setDescription if a failure message
     * was showing.
     */
    fun showUploading() {
        uploadingGroup?.setVisible()
        failedGroup?.setGone()
    }

    /**
     * For example, updateProgress(40) sets the bar to 40 and the text to "40%" and leaves the
     * animation looping. Only a value of exactly 100 moves the animation to its closing frames.
     */
    fun updateProgress(percent: Int) {
        progressBar?.progress = percent
        progressText?.text = "${percent}%"
        if (percent == 100 && !finished) {
            finished = true
            animationView?.setMinAndMaxFrame(120, 138)
            // A repeat count of 0 plays frames 120 to 138 once and stops on the last frame.
            animationView?.repeatCount = 0
            animationView?.playAnimation()
        }
    }

    fun showCompileFailed() {
        uploadingGroup?.setGone()
        failedGroup?.setVisible()
        descriptionText?.setText(R.string.ef_dancer_impl_works_compile_fail)
        // Each failure call replaces the click listener, so the button only runs the retry for the
        // most recent failure.
        publishAgainButton?.setDelayedClickListener { onReCompile() }
    }

    fun showUploadFailed() {
        uploadingGroup?.setGone()
        failedGroup?.setVisible()
        descriptionText?.setText(R.string.ef_dancer_impl_works_upload_fail)
        // A later showCompileFailed would rebind this button to onReCompile.
        publishAgainButton?.setDelayedClickListener { onReUpload() }
    }
}
