/*
 * Shows a reminder banner and a placeholder image as an Epoxy model view. setRemindVisible decides
 * whether the banner appears and makes a tap on it open the profile route. onCloseRemindClick only
 * forwards cancel button taps to the caller.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.store.RemindStore
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class MineRemindView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @ModelProp
    fun setRemindVisible(visible: Boolean) {
        // The banner shows only when visible is true and RemindStore reports no dismissal; the
        // store is read on each call, so a dismissal shows up at the next bind.
        when {
            !visible -> {
                findViewById<LinearLayout>(R.id.clRemindContainer).visibility = View.GONE
            }
            else -> {
                findViewById<LinearLayout>(R.id.clRemindContainer).visibility =
                    when {
                        RemindStore.isRemindDismissed() -> View.GONE
                        else -> View.VISIBLE
                    }
            }
        }
        // Reattached on every call, replacing the previous listener, even while the banner is
        // hidden.
        findViewById<LinearLayout>(R.id.clRemindContainer).setThrottledClickListener {
            SmartRouter.buildRoute(context, "//mine/profile").open()
        }
    }

    @ModelProp
    fun setPlaceHolderVisible(visible: Boolean) {
        findViewById<ImageView>(R.id.ivPlaceHolder).visibility =
            when {
                !visible -> View.GONE
                else -> View.VISIBLE
            }
    }

    fun onCloseRemindClick(action: (() -> Unit)?) {
        // A null action leaves the button clickable but doing nothing.
        findViewById<Button>(R.id.btnCancelRemind).setThrottledClickListener {
            action?.invoke()
        }
    }
}
