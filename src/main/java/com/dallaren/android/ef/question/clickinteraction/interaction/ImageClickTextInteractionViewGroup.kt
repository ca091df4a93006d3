/*
 * Image stem with text options. The question is loaded into ivQuestion of the layout shared with
 * AudioClickTextViewGroup, which hides that same view instead.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.ui.image.ImageViewEx
import com.dallaren.android.ui.widget.RoundImageView

/**
 * 图片 + 文字选项
 */
@SuppressLint("ViewConstructor")
internal class ImageClickTextInteractionViewGroup(activity: FragmentActivity) :
        BaseClickInteractionViewGroup(activity) {

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_image_click_interaction
    }

    /**
     * A null question skips loading and leaves the image view untouched.
     */
    override fun renderHeader(action: ClickActionModel) {
        action.question?.let { q ->
            findViewById<RoundImageView>(R.id.ivQuestion).let {
                ImageViewEx.loadImage(it, q)
            }
        }
    }
}
