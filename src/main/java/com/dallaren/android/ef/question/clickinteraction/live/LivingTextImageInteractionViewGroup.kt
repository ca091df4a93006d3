/*
 * Plugs the text click-interaction layout into the LivingClickInterActionViewGroup base and fills
 * the header with the model's question text.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import kotlinx.android.synthetic.main.ef_question_layout_text_click_interaction.*

@SuppressLint("ViewConstructor")
internal class LivingTextImageInteractionViewGroup(activity: FragmentActivity) :
    LivingClickInterActionViewGroup(activity) {
    override fun layoutRes() = R.layout.ef_question_layout_text_click_interaction

    override fun renderHeader(model: ClickActionModel) {
        // Only a non-null question is written, so a null question leaves whatever text tvQuestion
        // already shows.
        model.question?.let { tvQuestion.text = it }
    }
}
