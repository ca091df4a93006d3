/*
 * Listen-and-pick-a-text interaction. It reuses the image-stem layout shared with
 * ImageClickTextInteractionViewGroup, and renderHeader hides that layout's question image.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.widget.RoundImageView

/**
 * 听音选文
 */
@SuppressLint("ViewConstructor")
internal class AudioClickTextViewGroup(activity: FragmentActivity) :
        BaseClickInteractionViewGroup(activity) {

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_image_click_interaction
    }

    /**
     * Hides ivQuestion whatever the action holds, so no question image is ever loaded for this
     * variant.
     */
    override fun renderHeader(action: ClickActionModel) {
        findViewById<RoundImageView>(R.id.ivQuestion).setGone()
    }
}
