package com.dallaren.android.ef.question.clickinteraction.live

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.module.model.ClickActionModel
import com.dallaren.android.uikit.widget.RoundTextView

/**
 * @description 图片互动点击单元
 *
 */
@SuppressLint("ViewConstructor")
class LivingClickImageInteractionViewGroup(activity: FragmentActivity) :
    LivingClickInterActionViewGroup(activity) {
    override fun layoutRes() = R.layout.layout_question_text_click_interaction

    override fun renderHeader(clickActionModel: ClickActionModel) {
        // If a Robust patch takes over this call, the body is skipped and the header is left
        // alone.
        if (PatchProxy.proxy(arrayOf(clickActionModel), this, changeQuickRedirect, false, 5034).isSupported) {
            return
        }
        // Null question content leaves tvQuestion's text unchanged.
        clickActionModel.questionContent()?.let {
            findViewById<RoundTextView>(R.id.tvQuestion).apply {
                text = it
            }
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
