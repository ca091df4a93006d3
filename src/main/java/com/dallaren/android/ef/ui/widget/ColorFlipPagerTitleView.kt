/*
 * Pager tab title whose text color switches in one step instead of blending. onLeave and onEnter
 * pick the normal or selected color depending on whether swipe progress has reached changePercent.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ColorFlipPagerTitleView(context: Context) : SimplePagerTitleView(context) {


    private var changePercent = 0.5f
    /**
     * Left empty, so only the swipe callbacks below set the color.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // With 0.5, a leaving title keeps the selected color until the swipe is half done.
        if (leavePercent >= changePercent) {
            setTextColor(mNormalColor)
        } else {
            setTextColor(mSelectedColor)
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor)
        } else {
            setTextColor(mNormalColor)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
    }
}
