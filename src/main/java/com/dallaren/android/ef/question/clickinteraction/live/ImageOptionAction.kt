/*
 * Wraps an inflater, option text and index into a deferred view factory that builds an image
 * option through the group.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.view.LayoutInflater
import android.view.View

class ImageOptionAction(val group: LivingClickMultiInterActionViewGroup) :
    (LayoutInflater, String, Int) -> (() -> View) {
    override fun invoke(
        viewInflater: LayoutInflater, option: String, index: Int
    ) = ImageOptionCreator(this, viewInflater, option, index)

}
