/*
 * Image stem with image options. The question image is loaded into the header, and every option
 * image gets a fixed width and height read from dimension resources.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.ui.image.ImageViewEx
import com.dallaren.android.ui.widget.RoundImageView
import com.dallaren.android.util.ResourceUtils

/**
 * 图片题干 + 图片选项
 */
@SuppressLint("ViewConstructor")
internal class ImageClickImageInteractionViewGroup(activity: FragmentActivity) :
        BaseClickInteractionViewGroup(activity) {

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_image_click_image_interaction
    }

    /**
     * A null question skips loading and leaves ivQuestion as inflated.
     */
    override fun renderHeader(action: ClickActionModel) {
        action.question?.let { q ->
            findViewById<RoundImageView>(R.id.ivQuestion).let {
                ImageViewEx.loadImage(it, q)
            }
        }
    }

    /**
     * size is ignored, so every option gets the same width and height however many options there
     * are.
     */
    override fun getImageOptionItemSize(size: Int): IntArray {
        return intArrayOf(
            ResourceUtils.getDimensionPixelSize(R.dimen.ef_question_multi_choice_image_size_width),
            ResourceUtils.getDimensionPixelSize(R.dimen.ef_question_multi_choice_image_size_height)
        )
    }
}
