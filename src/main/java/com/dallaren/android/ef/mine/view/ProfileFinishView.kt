/*
 * Shows a save button as an Epoxy model view: its look follows the enable prop, and onClick
 * forwards taps to the caller.
 */
package com.dallaren.android.ef.mine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ef.mine.R
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class ProfileFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ModelProp
    fun setEnable(enable: Boolean) {
        // Only the background and alpha change, 1.0 when enabled and 0.7 otherwise; the listener
        // set by onClick stays active either way.
        if (enable) {
            findViewById<Button>(R.id.btSave).setBackgroundResource(R.drawable.shape_red_corner_button_bg)
            findViewById<Button>(R.id.btSave).alpha = 1.0f
        } else {
            findViewById<Button>(R.id.btSave).setBackgroundResource(R.drawable.shape_gray_corner_button_bg)
            findViewById<Button>(R.id.btSave).alpha = 0.7f
        }
    }

    fun onClick(action: (() -> Unit)?) {
        // Each call replaces the previous listener, and a null action makes taps do nothing.
        findViewById<Button>(R.id.btSave).setThrottledClickListener {
            action?.invoke()
        }
    }
}
