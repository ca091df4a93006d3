/*
 * Shows a rating as three stars, using fixed selected and unselected drawables as the views'
 * backgrounds. The layout is inflated once in init, and the star setter and setStarWidth both end
 * by repainting through initLayout.
 */
package com.selrirex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.selrirex.android.common.ui.R

class StarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Stars up to this count use the selected drawable. Setting an unchanged value returns early,
     * without repainting.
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
        LayoutInflater.from(context).inflate(R.layout.layout_rating_star, this)
        initLayout()
    }

    /**
     * Makes every star a square with side length in pixels. The layout params are assigned back so
     * that each view requests a new layout.
     */
    fun setStarWidth(length: Int) {
        val starImageView1 = findViewById<ImageView>(R.id.iv_star_1)
        val layoutParams1 = findViewById<ImageView>(R.id.iv_star_1).layoutParams
        layoutParams1.width = length
        layoutParams1.height = length
        starImageView1.layoutParams = layoutParams1

        val starImageView2 = findViewById<ImageView>(R.id.iv_star_2)
        val layoutParams2 = findViewById<ImageView>(R.id.iv_star_2).layoutParams
        layoutParams2.width = length
        layoutParams2.height = length
        starImageView2.layoutParams = layoutParams2

        val starImageView3 = findViewById<ImageView>(R.id.iv_star_3)
        val layoutParams3 = findViewById<ImageView>(R.id.iv_star_3).layoutParams
        layoutParams3.width = length
        layoutParams3.height = length
        starImageView3.layoutParams = layoutParams3

        // Reapplies the backgrounds after the resize, using the current star value.
        initLayout()
    }

    private fun initLayout() {
        // These are background resources, not image sources, so they scale to the size set by
        // setStarWidth. For example, star = 1 selects only the first star.
        findViewById<ImageView>(R.id.iv_star_1)
            .setBackgroundResource(if (star > 0) R.drawable.ic_common_star_selected else R.drawable.ic_common_star_unselected)
        findViewById<ImageView>(R.id.iv_star_2)
            .setBackgroundResource(if (star > 1) R.drawable.ic_common_star_selected else R.drawable.ic_common_star_unselected)
        findViewById<ImageView>(R.id.iv_star_3)
            .setBackgroundResource(if (star > 2) R.drawable.ic_common_star_selected else R.drawable.ic_common_star_unselected)
    }
}
