/*
 * Places a dialog layout inside a full-screen FrameLayout, so the layout keeps its own wrapped
 * size while sitting in the middle of a window that fills the screen.
 */
package com.selrirex.android.standard.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

object DialogLayoutHelper {

    fun setContentLayout(context: Context, dialog: Dialog, @LayoutRes layoutId: Int) {
        val container = FrameLayout(context)
        container.addView(LayoutInflater.from(context).inflate(layoutId, container, false),
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER))
        dialog.setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,))
        dialog.apply {
            window?.apply {
                // The window size is set after setContentView so that the full-screen container
                // has a full-screen window to fill.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
            }
        }
    }
}
