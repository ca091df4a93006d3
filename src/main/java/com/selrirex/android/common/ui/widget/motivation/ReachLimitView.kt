/*
 * FrameLayout that inflates one layout and, on showLimit, makes its limit image visible and hides
 * it again two seconds later. Both visibility changes run inside DelayScheduler.runSafely, and the
 * hide is posted through a Handler.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.selrirex.android.common.ui.R
import com.dallaren.android.executor.DelayScheduler

class ReachLimitView : FrameLayout {

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_ui_reach_limit_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.layout_ui_reach_limit_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.layout_ui_reach_limit_view, this)
    }

    fun showLimit() {
        DelayScheduler.runSafely {
            findViewById<ImageView>(R.id.ivReachLimit).visibility = View.VISIBLE
            // Handler() binds to the Looper of the thread running this block, so that thread needs
            // one. Each call posts its own hide 2000ms later, so when calls repeat, an earlier
            // call's hide can end a later call's display early.
            Handler().postDelayed({
                DelayScheduler.runSafely {
                    findViewById<ImageView>(R.id.ivReachLimit).visibility = View.INVISIBLE
                }
            }, 2000L)
        }
    }
}
