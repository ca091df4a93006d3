/*
 * Click-interaction view that uses the image click layout and shows the question image as its
 * header. It reads nothing from the click model.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ui.view.visible
import kotlinx.android.synthetic.main.ef_question_layout_image_click_interaction.view.*

@SuppressLint("ViewConstructor")
class AudioClickViewGroup(activity: FragmentActivity) : BaseClickInteractionViewGroup(activity) {
    // Reuses the image click interaction layout instead of having a layout of its own.
    override fun layoutRes(): Int = R.layout.ef_question_layout_image_click_interaction

    override fun renderHeader(clickActionModel: ClickActionModel) {
        ivQuestion.visible()
    }
}
