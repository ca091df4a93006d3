/*
 * Inflates a layout into a RelativeLayout that lets children draw past its bounds. initLayout then
 * sets the width of layPlayer, places ivAvatar relative to a given pivot height, and pivots
 * ivShadow at its left edge at that height.
 */
package com.dallaren.android.ef.coursedetail.animation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ui.view.setMarginTop as setTopMargin
import kotlinx.android.synthetic.main.ef_coursedetail_layout_living_matching_player.view.*

class LivingMatchingPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.ef_coursedetail_layout_living_matching_player, this)
        clipChildren = false
    }

    fun initLayout(width: Double, rotationPivotY: Double) {
        layPlayer.layoutParams.width = width.toInt()
        val density = AppContextHolder.context.resources.displayMetrics.density
        // The margin is the pivot height minus 20 dp in pixels. For example, a pivot of 150 px at
        // density 3 gives 150 - 60 = 90 px.
        ivAvatar.setTopMargin((rotationPivotY - density * 20f).toInt())

        ivShadow.pivotX = 0f
        ivShadow.pivotY = rotationPivotY.toFloat()
    }
}
