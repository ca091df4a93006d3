/*
 * Click-interaction view group that shows its question as an image header. It inflates the image
 * click-interaction layout and, when the model carries a question, loads that value as a URL into
 * the rounded ivQuestion view.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.ui.image.ImageViewEx
import com.dallaren.android.ui.widget.RoundImageView

@SuppressLint("ViewConstructor")
class LivingImageTextInteractionViewGroup(activity: FragmentActivity) :
    LivingClickInterActionViewGroup(activity) {

    override fun renderHeader(model: ClickActionModel) {
        // A null question loads nothing, so the header image is left as the layout set it.
        model.question?.let { url ->
            ImageViewEx.loadImage(
                findViewById<RoundImageView>(R.id.ivQuestion),
                url,
                placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar
            )
        }
    }

    override fun layoutRes() = R.layout.ef_question_layout_image_click_interaction
}
