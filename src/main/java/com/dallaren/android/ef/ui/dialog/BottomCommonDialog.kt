/*
 * Builds a bottom-anchored dialog by inflating a shared frame layout, placing the subclass's own
 * layout inside its content container and wiring the frame's cancel view to dismiss. Subclasses
 * fill in their views through bindContentView, which runs during onCreate before the content view
 * is set.
 */
package com.dallaren.android.ef.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.dallaren.android.ef.common.ui.R

abstract class BottomCommonDialog(
    activity: Activity,
    @LayoutRes private val contentLayoutId: Int
) : BaseDialog2(activity, R.style.ef_common_ui_ExCustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val contentView = inflater.inflate(R.layout.ef_common_ui_dialog_bottom_common, null) as ViewGroup
        // Passing the frame as parent with attachToRoot false gives the custom view matching
        // layout params without attaching it, so the explicit addView below attaches it only once.
        val customView = inflater.inflate(contentLayoutId, contentView, false)
        val contentContainer = contentView.findViewById<ViewGroup>(R.id.dialogContentContainer)
        contentContainer.addView(customView)
        bindContentView(customView)
        contentView.findViewById<View>(R.id.dialogCancel).setOnClickListener { onCancelClick(it) }
        setContentView(contentView)
    }

    abstract fun bindContentView(contentView: View)

    override fun show() {
        super.showAtBottom()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }
}
