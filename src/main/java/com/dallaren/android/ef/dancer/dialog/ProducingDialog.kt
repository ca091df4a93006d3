/*
 * Shows a dialog that cannot be cancelled while a piece of work is being produced. It spins an
 * icon for as long as the dialog is attached to a window. Attaching starts the rotation and
 * detaching cancels it, so the endless loop does not outlive the dialog.
 */
package com.dallaren.android.ef.dancer.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ef.ui.dialog.BaseDialog2

/**
 * 生成作品的dialog
 */
class ProducingDialog(activity: Activity) : BaseDialog2(activity, R.style.ef_common_ui_ExDialogFull_NoDim) {
    private var producingIcon: ImageView? = null
    /**
     * Being lazy means the animator is built the first time onAttachedToWindow uses it, which is
     * after onCreate has found the icon it targets.
     */
    private val rotateAnimation: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(producingIcon, View.ROTATION, 0f, 360f).apply {
            // It repeats forever and runs at a linear rate, so each 0 to 360 degree turn keeps the
            // same speed without easing at the joins.
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val view = LayoutInflater.from(context).inflate(R.layout.ef_dancer_impl_layout_produce_panel, null)
        setContentView(view)

        producingIcon = view.findViewById(R.id.ivProducing)
    }

    override fun onAttachedToWindow() {
        rotateAnimation.start()
    }

    /**
     * Cancelling here is the only thing that ends the infinite repeat.
     */
    override fun onDetachedFromWindow() {
        rotateAnimation.cancel()
    }
}
