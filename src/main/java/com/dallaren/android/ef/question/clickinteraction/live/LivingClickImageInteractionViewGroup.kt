/*
 * Shows the question text of a click-interaction model in the header of a text click-interaction
 * layout, reusing everything else from LivingClickInterActionViewGroup. The base class asks for
 * layoutRes() and calls renderHeader(), so this class only supplies those two hooks.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ui.widget.RoundTextView

/**
 * @description 图片互动点击单元
 *
 */
@SuppressLint("ViewConstructor")
class LivingClickImageInteractionViewGroup(activity: FragmentActivity) :
    LivingClickInterActionViewGroup(activity) {
    override fun layoutRes() = R.layout.ef_question_layout_text_click_interaction

    override fun renderHeader(clickActionModel: ClickActionModel) {
        // When PatchProxy reports the call as supported, the body below is skipped and the header
        // is left untouched.
        if (PatchProxy.proxy(arrayOf(clickActionModel), this, changeQuickRedirect, false, 5034).isSupported) {
            return
        }
        // A null question leaves tvQuestion with whatever text the layout already had. The view
        // lookup assumes the inflated layout contains tvQuestion.
        clickActionModel.question?.let {
            findViewById<RoundTextView>(R.id.tvQuestion).apply {
                text = it
            }
        }

    }

    companion object {
        /**
         * Read by every PatchProxy.proxy call in this class. It is exposed as a static Java field
         * so it can be set from outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
