/*
 * Listen-and-pick-an-image interaction that only supplies its own layout resource and keeps every
 * other behaviour of BaseClickInteractionViewGroup.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R

/**
 * 听音选图
 */
@SuppressLint("ViewConstructor")
internal class AudioClickImageViewGroup(activity: FragmentActivity) :
        BaseClickInteractionViewGroup(activity) {

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_audio_click_image_interaction
    }
}
