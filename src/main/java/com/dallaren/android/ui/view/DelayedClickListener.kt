/*
 * Tells a single click from a double click. The first click sets clicked and hands a PendingClick
 * to MainThreadHelper.postDelayed2 with timeOutMillis. A click that comes while clicked is true
 * hands that runnable to removeCallbacks2 and calls onSecondClick instead. Either path clears
 * clicked.
 */
package com.dallaren.android.ui.view

import android.view.View
import com.bytedance.minddance.android.common.thread.MainThreadHelper

/**
 * 单击后延迟 timeOutMillis 回调 onDelayedClick；期间再次点击则取消并回调 onSecondClick
 */
abstract class DelayedClickListener(private val timeOutMillis: Long = 350) : View.OnClickListener {

    private var clicked = false
    private var pendingClick: PendingClick? = null

    fun setClicked(clicked: Boolean) {
        this.clicked = clicked
    }

    override fun onClick(v: View) {
        if (clicked) {
            pendingClick?.let { MainThreadHelper.removeCallbacks2(it) }
            onSecondClick(v)
            clicked = false
        } else {
            clicked = true
            pendingClick = PendingClick(v)
            // When the PendingClick runs, it calls onDelayedClick with the first clicked view and
            // then resets clicked through setClicked.
            MainThreadHelper.postDelayed2(timeOutMillis, pendingClick!!)
        }
    }

    abstract fun onDelayedClick(v: View)

    abstract fun onSecondClick(v: View)

    inner class PendingClick constructor(private val view: View) : Runnable {
        override fun run() {
            onDelayedClick(view)
            setClicked(false)
        }
    }
}
