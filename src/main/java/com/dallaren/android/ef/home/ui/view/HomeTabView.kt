/*
 * Renders one bottom tab from a TabInfo: an animated icon and a name. render switches between
 * selected and unselected looks. A notice dot or a "new" label can also be shown, and at most one
 * of them is visible at a time.
 */
package com.dallaren.android.ef.home.ui.view

import android.content.Context

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.dallaren.android.ef.home.R
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

import kotlinx.android.synthetic.main.layout_home_tab_view.*

class HomeTabView(context: Context, tabInfo: TabInfo) : ConstraintLayout(context) {

    init {
        inflate(context, R.layout.layout_home_tab_view, this)
        // The tab id names the image assets folder and the icon url gives the animation source.
        // Frame 0 shows the resting first frame.
        lavTabIcon.setImageAssetsFolder(tabInfo.getTabId())
        lavTabIcon.setAnimation(tabInfo.getIconUrl())
        lavTabIcon.setFrame(0)
        tvTabName.text = tabInfo.getDisplayName()
        // Starts with the unselected text colour, the same one render applies when not selected.
        tvTabName.setTextColor(tabInfo.getIconRes())
    }

    fun render(tabInfo: TabInfo, selected: Boolean) {
        if (selected){
            lavTabIcon.playAnimation()
            tvTabName.setTextColor(tabInfo.getTitleRes())
        } else {
            lavTabIcon.cancelAnimation()
            // Rewinding after cancelling returns a deselected tab to its first frame instead of
            // leaving it frozen mid-animation.
            lavTabIcon.setFrame(0)
            tvTabName.setTextColor(tabInfo.getIconRes())
        }
    }

    fun setNoticeDotColor(@ColorRes color: Int) {
        ivTabRedDot.setBackgroundResource(color)
    }

    // remindType为1时显示红点，否则显示new标签
    fun showLabel(remindType: Int = 1) {
        // Clearing both first keeps the labels exclusive; for example, showLabel(2) after
        // showLabel(1) hides the dot and shows the new label.
        dismissLabel()
        if (remindType == 1) {
            ivTabRedDot.setVisible()
        } else {
            tvTabNew.setVisible()
        }
    }

    fun dismissLabel() {
        ivTabRedDot.setGone()
        tvTabNew.setGone()
    }
}
