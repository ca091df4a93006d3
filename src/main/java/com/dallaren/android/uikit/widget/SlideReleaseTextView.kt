/*
 * Pairs a SlideReleaseView with a text label and moves both as the offset changes. setOffset
 * forwards the offset to the drawing view, then slides the label in from the right and fades it in
 * as the offset grows toward mMaxOffset.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.uikit.R

class SlideReleaseTextView : RelativeLayout {
    companion object{
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var slideReleaseView: SlideReleaseView? = null
    private var tvText: TextView? = null
    /**
     * Offsets above this are dropped by setOffset, so neither view updates. The default leaves
     * offsets effectively unbounded.
     */
    var mMaxOffset: Float = Int.MAX_VALUE.toFloat()

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13137).isSupported && return

        LayoutInflater.from(context).inflate(R.layout.slide_relase_text_view, this, true)
        tvText = findViewById(R.id.tv_text)
        slideReleaseView = findViewById(R.id.slider_release_view)
    }

    fun setMaxOffset(offset: Int) {
        mMaxOffset = offset.toFloat()
    }

    fun setOffset(offset: Int) {
        PatchProxy.proxy(arrayOf(offset) , this, changeQuickRedirect, false, 13138).isSupported && return
        val offsetFl = offset.toFloat()
        if (offsetFl > mMaxOffset) return
        slideReleaseView!!.setOffset(offset)
        tvText?.apply {
            val tvWidth = width
            val realOff = offsetFl - paddingLeft
            val realWidth = tvWidth - paddingLeft
            // Alpha is the offset past the left padding as a share of the width past that padding.
            // For example, width 200, padding 20 and offset 110 give 90 / 180 = 0.5.
            var alpha = realOff / realWidth
            // The label's shift falls linearly from its full width at offset 0 to nothing at
            // mMaxOffset. With mMaxOffset 300 and offset 150, a 200 px label sits 100 px to the
            // right.
            val tranX = tvWidth * (1 - offsetFl / mMaxOffset)
            translationX = tranX
            if (alpha < 0) alpha = 0f
            setAlpha(alpha)
        }
    }

}
