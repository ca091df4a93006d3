/*
 * Shows a click-interaction question with a text-view header. It inflates the text
 * click-interaction layout, copies the model's BQ() value into tvQuestion, and gives options an
 * OptionClickListener built from this group and the model. On detach it drops pending eventHandle
 * messages and destroys the indicator view.
 */
package com.dallaren.android.ef.question.clickinteraction

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.uikit.widget.RoundTextView
import d.n.a.b.s.a.a_2 as OptionClickListener
import d.n.a.b.s.d.a.a_2 as ClickActionModel

@SuppressLint("ViewConstructor")
class LivingClickImageInteractionViewGroup(activity: FragmentActivity) : LivingClickInterActionViewGroup(activity) {

    override fun renderHeader(clickActionModel: ClickActionModel) {
        // A null BQ() leaves the header as it is.
        val question = clickActionModel.BQ() ?: return
        findViewById<RoundTextView>(R.id.tvQuestion).text = question
    }

    override fun layoutRes(): Int {
        return R.layout.layout_question_text_click_interaction
    }

    override fun generateOptionClickListener(clickActionModel: ClickActionModel): View.OnClickListener {
        return OptionClickListener(
            this,
            clickActionModel
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventHandle.removeCallbacksAndMessages(null)
        indicatorView?.destroy()
    }
}
