/*
 * Text or image stem shown above text or image options. render lets the base class draw first,
 * then picks the stem: a non-empty question image URL hides the text view and shows the image,
 * otherwise the question text is set. renderHeader hides the live indicator and, for type 0, sets
 * the options area's top margin. Option images are square.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.question.clickinteraction.live.LivingClickInteractionIndicatorView
import com.dallaren.android.ef.ui.image.ImageViewEx
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.widget.RoundImageView
import com.dallaren.android.ui.widget.RoundTextView
import com.dallaren.android.util.ResourceUtils

//文选图或文选文(顶部文选题干)
@SuppressLint("ViewConstructor")
internal class TextClickImageOrTextViewGroup(activity: FragmentActivity) :
        BaseClickInteractionViewGroup(activity) {

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_text_click_interaction
    }

    override fun renderHeader(action: ClickActionModel) {
        // The indicator is hidden on every render, whatever the action type.
        findViewById<LivingClickInteractionIndicatorView>(R.id.indicatorView).setGone()
        if (action.type == 0) {
            // type 0: options area takes the text-click top margin
            findViewById<LinearLayout>(R.id.llOptionsArea).apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = resources.getDimensionPixelOffset(R.dimen.ef_question_interaction_text_lick_text_margin)
                }
            }
        }
    }

    /**
     * size is ignored: with 2 or 4 options alike, each image uses the middle dimension on both
     * sides.
     */
    override fun getImageOptionItemSize(size: Int): IntArray {
        return ResourceUtils.getDimensionPixelSize(R.dimen.ef_question_multi_choice_image_size_middle).let {
            intArrayOf(it, it)
        }
    }

    override fun render(
        model: CommonPageModel,
        legoModel: LegoInteractionModel,
        container: InteractionContainer,
        start: Long,
        extra: Int,
        type: Int,
        comModule: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(model, legoModel, container, start, extra, type, comModule)

        // A null URL and an empty string both fall through to the text branch.
        val imageUrl = legoModel.data?.question?.image?.url

        if (!imageUrl.isNullOrEmpty()) {
            // INVISIBLE rather than GONE, so the text view still takes up its space in the layout.
            findViewById<RoundTextView>(R.id.tvQuestion).visibility = View.INVISIBLE
            findViewById<RoundImageView>(R.id.imQuestion).visibility = View.VISIBLE
            ImageViewEx.loadImage(findViewById<RoundImageView>(R.id.imQuestion), imageUrl)
        } else {
            // Visibility is left as the layout set it, and a null text keeps whatever tvQuestion
            // already shows.
            val text = legoModel?.data?.question?.text

            if (text != null) {
                findViewById<RoundTextView>(R.id.tvQuestion).text = text
            }
        }

    }
}
