/*
 * Shows a click-interaction question with an image header. It inflates the image click-interaction
 * layout and loads the model's BQ() value into ivQuestion, with ic_default_avatar as placeholder.
 * Options get an OptionClickListener built from this group and the model. On detach only
 * eventHandle's pending messages are cleared.
 */
package com.dallaren.android.ef.question.clickinteraction

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.uikit.widget.RoundImageView
import d.n.a.b.s.a.n_2 as OptionClickListener
import d.n.a.b.s.d.a.a_2 as ClickActionModel
import d.n.a.b.y.d.a as loadImage

@SuppressLint("ViewConstructor")
class LivingClickTextInteractionViewGroup(
    activity: FragmentActivity,
) : LivingClickInterActionViewGroup(activity) {

    override fun renderHeader(clickActionModel: ClickActionModel) {
        val questionUrl = clickActionModel.BQ()
        // A null BQ() skips loading, and the image view keeps its layout content.
        questionUrl?.let {
            findViewById<RoundImageView>(R.id.ivQuestion).loadImage(it, placeholder = R.drawable.ic_default_avatar)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.layout_question_image_click_interaction
    }

    override fun generateOptionClickListener(clickActionModel: ClickActionModel): View.OnClickListener {
        return OptionClickListener(this, clickActionModel)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventHandle.removeCallbacksAndMessages(null)
    }
}
