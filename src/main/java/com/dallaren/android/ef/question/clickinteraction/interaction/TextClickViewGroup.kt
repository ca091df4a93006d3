/*
 * Click-interaction view for text questions. It inflates the text layout and fills the header from
 * the click model: it shows the indicator, sets the question text when there is one, and for type
 * 0 pushes the options area down with a top margin.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.dallaren.android.util.ResourceUtils
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ui.view.visible
import kotlinx.android.synthetic.main.ef_question_layout_text_click_interaction.view.*

@SuppressLint("ViewConstructor")
class TextClickViewGroup(activity: FragmentActivity) : BaseClickInteractionViewGroup(activity) {
    override fun layoutRes(): Int = R.layout.ef_question_layout_text_click_interaction

    override fun renderHeader(clickActionModel: ClickActionModel) {
        indicatorView.visible()
        val questionText = clickActionModel.question
        // A null question leaves whatever text the TextView already holds.
        if (null != questionText) {
            tvQuestion.text = questionText
        }
        // Only type 0 changes the margin; other types keep the margin the layout sets.
        if (clickActionModel.type == 0) {
            // 布局文字顶部留出间距
            (llOptionsArea.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                resources.getDimensionPixelOffset(R.dimen.ef_question_interaction_text_lick_text_margin)
        }
    }

    // The size comes from a single dimension resource, so every childCount gives the same pixel
    // width.
    fun getImageOptionItemWidth(childCount: Int): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.ef_question_multi_choice_image_size_middle)
    }
}
