/*
 * Plugs the same text click-interaction layout and header rendering into the
 * LivingClickMultiInterActionViewGroup base instead of the other base class.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import kotlinx.android.synthetic.main.ef_question_layout_text_click_interaction.*

@SuppressLint("ViewConstructor")
internal class LivingTextMultiImageInteractionViewGroup(activity: FragmentActivity) : LivingClickMultiInterActionViewGroup(activity) {
    override fun layoutRes() = R.layout.ef_question_layout_text_click_interaction
    override fun renderHeader(model: ClickActionModel) {
        // A null question is skipped, so tvQuestion keeps its current text rather than being
        // cleared.
        model.question?.let { tvQuestion.text = it }
    }
}
