/*
 * A main-thread step that merges one toast request into the Activity's current CenterToast, or
 * creates a new one through ExToastUtil.
 */
package com.selrirex.android.standard.ui

import android.app.Activity
import com.selrirex.android.standard.ui.dialog.CenterToast

class ShowToastTask(
    private val activity: Activity,
    private val priority: Int,
    private val type: Int,
    private val msg: String,
    private val drawable: Int
) : Runnable {
    override fun run() {
        ExToastUtil.toastMap[ExToastUtil.getActivityKey(activity)]?.let {
            // Equal or higher priority wins: with an existing toast at 1 and a new request at 0,
            // the new message is dropped, while an existing 0 and a new 1 replaces the content and
            // restarts the dismiss timer.
            if (it.priority <= priority ) {
                it.updateContent(type, msg, drawable, priority)
                ExToastUtil.delayDismiss(activity, it)
                // An entry whose toast is no longer showing is reused and shown again.
                if (!it.isShowing) {
                    it.show()
                }
            }
        } ?: kotlin.run {
            val toast = CenterToast.create(activity, type, msg, drawable, priority)
            ExToastUtil.doShowNewToast(activity, toast)
        }
    }

}
