/*
 * Wraps an inflater, option text and index into a deferred view factory that builds a text option
 * through the group.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.view.LayoutInflater
import android.view.View

class TextOptionAction(val group: LivingClickMultiInterActionViewGroup) : (LayoutInflater, String, Int) -> (() -> View) {
    override fun invoke(
        viewInflater: LayoutInflater,
        option: String,
        index: Int
    ) = TextOptionCreator(
        this,
        viewInflater, option, index
    )

}
