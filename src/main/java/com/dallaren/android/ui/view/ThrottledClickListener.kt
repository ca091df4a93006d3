/*
 * Lets one click through, then ignores clicks until delayMillis later. The enabled flag lives in
 * the companion, so one click blocks every ThrottledClickListener instance.
 */
package com.dallaren.android.ui.view

import android.view.View

abstract class ThrottledClickListener(
    private val delayMillis: Long,
) : View.OnClickListener {

    companion object {
        // 全局控制标志
        private var enabled = true

        // 单例的 Runnable
        private val reEnableTask = Runnable { setEnabled(true) }

        // 外部设置全局点击控制
        fun setEnabled(enabled: Boolean) {
            Companion.enabled = enabled
        }
    }

    override fun onClick(v: View) {
        if (!enabled) return

        enabled = false
        // The shared reEnableTask is posted through the clicked view. Any setEnabled call can
        // reopen or close clicks sooner.
        v.postDelayed(reEnableTask, delayMillis)
        onThrottledClick(v)
    }

    abstract fun onThrottledClick(v: View)
}
