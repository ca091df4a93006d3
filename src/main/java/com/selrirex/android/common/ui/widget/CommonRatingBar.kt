/*
 * Shows a rating as three star images inflated from a shared layout. Star drawables and the gap
 * between stars come from XML attributes. Setting star recolors the three stars and reapplies the
 * gaps.
 */
package com.selrirex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.selrirex.android.common.ui.R
import com.dallaren.android.ui.view.setMarginLeft

class CommonRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Drawable used for a lit star. It can be overridden by commonStarId.
     */
    private var mCommonStarId = R.drawable.ic_common_star
    private var mCommonStarGrayId = R.drawable.ic_common_star_gray
    /**
     * Gap in pixels, applied as the left margin of the second and third stars.
     */
    private var mMarginInner = 0
    /**
     * A value of 0 or less shows all stars gray, and any value of 3 or more shows all three lit.
     * Setting the current value again does nothing.
     */
    var star: Int = 0
        set(type) {
            if (field == type) {
                return
            }
            field = type
            initLayout()
        }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CommonRatingBar
        )
        try {
            mCommonStarId =
                typedArray.getResourceId(R.styleable.CommonRatingBar_commonStarId, R.drawable.ic_common_star)
            mCommonStarGrayId =
                typedArray.getResourceId(R.styleable.CommonRatingBar_commonStarGrayId, R.drawable.ic_common_star_gray)
            // The dimension is truncated to an int, so 7.8px becomes 7.
            mMarginInner =
                typedArray.getDimension(R.styleable.CommonRatingBar_marginInner, 0f).toInt()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
        // Inflation must happen before initLayout, because initLayout finds the star views by id.
        LayoutInflater.from(context).inflate(R.layout.layout_rating_star, this)
        initLayout()
    }

    private fun initLayout() {
        findViewById<ImageView>(R.id.iv_star_1)
            .setImageResource(if (star > 0) mCommonStarId else mCommonStarGrayId)
        findViewById<ImageView>(R.id.iv_star_2)
            .setImageResource(if (star > 1) mCommonStarId else mCommonStarGrayId)
        findViewById<ImageView>(R.id.iv_star_3)
            .setImageResource(if (star > 2) mCommonStarId else mCommonStarGrayId)
        setInnerMargin()
    }


    private fun setInnerMargin() {
        findViewById<ImageView>(R.id.iv_star_2).setMarginLeft(mMarginInner)
        // The first star gets no margin, so the gap only appears between stars.
        findViewById<ImageView>(R.id.iv_star_3).setMarginLeft(mMarginInner)
    }

}
