package com.dallaren.android.ui.view

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DebouncedClickListener(
    private val onClickCallback: (View) -> Unit,
    private val interval: Long // The interval to re-enable click (in milliseconds)
) : View.OnClickListener {

    private var enabled = true

    private val reEnableRunnable = Runnable { enabled = true }

    override fun onClick(v: View?) {
        if (v == null) return

        // Clicks are ignored until the interval has passed
        if (enabled) {
            enabled = false
            // Scheduled before the callback, so re-enabling still happens if the callback throws.
            AndroidSchedulers.mainThread().scheduleDirect(reEnableRunnable, interval, TimeUnit.MILLISECONDS)
            onClickCallback(v)
        }
    }
}
