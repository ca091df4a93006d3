/*
 * Shows a rating of up to three stars, painting each star image full or gray from the star count.
 * The layout is inflated once in init, and initLayout repaints all three backgrounds whenever the
 * count changes or setStarWidth resizes the images. Each method first passes its arguments to
 * PatchProxy and returns without running its body when the call is reported as supported.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.common.ui.R
import kotlinx.android.synthetic.main.ef_common_ui_layout_course_rating_star.view.*

class StarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Lives in the companion, so one value is shared by every StarRatingBar and passed to each
         * PatchProxy call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var star: Int = 0
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 10522).isSupported) {
                return
            }
            // Repaints only on a real change, so assigning the current value again does nothing.
            if (field != value) {
                field = value
                initLayout()
            }
        }

    init {
        // Must run before initLayout, because the star image views come from this layout; star is
        // already 0 here, so all three start gray.
        LayoutInflater.from(context).inflate(R.layout.ef_common_ui_layout_course_rating_star, this)
        initLayout()
    }

    fun setStarWidth(length: Int) {
        if (PatchProxy.proxy(arrayOf(length), this, changeQuickRedirect, false, 10523).isSupported) {
            return
        }
        // Each star becomes a square of length pixels; reassigning layoutParams makes the view lay
        // out again at the new size.
        ivStar1.layoutParams = ivStar1.layoutParams.apply {
            width = length
            height = length
        }

        ivStar2.layoutParams = ivStar2.layoutParams.apply {
            width = length
            height = length
        }

        ivStar3.layoutParams = ivStar3.layoutParams.apply {
            width = length
            height = length
        }
        initLayout()
    }

    private fun initLayout() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10524).isSupported) {
            return
        }
        // Star n is full when star is at least n: star = 2 gives full, full, gray; 5 shows three
        // full and 0 or less shows three gray.
        ivStar1.setBackgroundResource(
            if (star > 0) R.drawable.ef_common_ui_ic_common_star else R.drawable
                .ef_common_ui_ic_common_star_gray
        )
        ivStar2.setBackgroundResource(
            if (star > 1) R.drawable.ef_common_ui_ic_common_star else R.drawable
                .ef_common_ui_ic_common_star_gray
        )
        ivStar3.setBackgroundResource(
            if (star > 2) R.drawable.ef_common_ui_ic_common_star else R.drawable
                .ef_common_ui_ic_common_star_gray
        )
    }
}
