/*
 * Epoxy model view for a reminder banner; model props set the container's visibility and its text.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.mine.R

@ModelView
class ProfileRemindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @ModelProp
    fun setRemindVisible(visible: Boolean) {
        // Hiding uses GONE, so the container takes up no layout space instead of leaving a blank
        // gap.
        if (!visible) {
            findViewById<ConstraintLayout>(R.id.clProfileRemindContainer)!!.visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.clProfileRemindContainer)!!.visibility = View.VISIBLE
        }
    }

    @ModelProp
    fun setRemindText(remindTextRes: Int) {
        // The prop is a string resource id, and getText keeps any styled spans defined in that
        // resource.
        findViewById<TextView>(R.id.tvRemind)!!.text = resources.getText(remindTextRes)
    }
}
