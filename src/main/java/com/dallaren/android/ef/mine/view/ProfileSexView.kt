/*
 * Epoxy model view for choosing sex from two tiles. The sex prop decides which tile shows the
 * green rounded outline as its foreground. The click handlers pass taps to the caller and log the
 * choice. A tap does not move the outline itself; the highlight changes only when the model sets a
 * new sex value.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ef.mine.track.ProfileTracker
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class ProfileSexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ModelProp
    fun setSex(sex: Int) {
        // 0 clears both outlines; 1 outlines the boy option, and every other value is
        // treated as girl.
        when (sex) {
            0 -> {//未选中
                findViewById<FrameLayout>(R.id.flSexBoy)!!.foreground = null
                findViewById<FrameLayout>(R.id.flSexGirl)!!.foreground = null
            }
            1 -> {//男生
                findViewById<FrameLayout>(R.id.flSexBoy)!!
                    .foreground = context.getDrawable(R.drawable.ef_common_ui_shape_green_sex_corner_stroke_8dp)
                findViewById<FrameLayout>(R.id.flSexGirl)!!.foreground = null
            }
            else -> {//女生
                findViewById<FrameLayout>(R.id.flSexGirl)!!
                    .foreground = context.getDrawable(R.drawable.ef_common_ui_shape_green_sex_corner_stroke_8dp)
                findViewById<FrameLayout>(R.id.flSexBoy)!!.foreground = null
            }
        }
    }

    /**
     * The caller's action runs first, then the tracking event is sent with "male", even when the
     * action is null.
     */
    fun onClickBoy(action: (() -> Unit)?) {
        findViewById<FrameLayout>(R.id.flSexBoy)!!.setThrottledClickListener {
            action?.invoke()
            ProfileTracker.trackSexClick("male")
        }
    }

    /**
     * Works like onClickBoy but records "female".
     */
    fun onClickGirl(action: (() -> Unit)?) {
        findViewById<FrameLayout>(R.id.flSexGirl)!!.setThrottledClickListener {
            action?.invoke()
            ProfileTracker.trackSexClick("female")
        }
    }
}
