/*
 * Shows the question of a click-interaction model as an image in the header of an image
 * click-interaction layout. Like its sibling, it only supplies the layoutRes() and renderHeader()
 * hooks that LivingClickInterActionViewGroup uses.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.ui.widget.RoundImageView

/**
 * @description 图片互动点击视图
 *
 */
@SuppressLint("ViewConstructor")
class LivingClickTextInteractionViewGroup(activity: FragmentActivity) :
    LivingClickInterActionViewGroup(activity) {
    override fun layoutRes() = R.layout.ef_question_layout_image_click_interaction

    /**
     * 渲染头部
     */
    override fun renderHeader(clickActionModel: ClickActionModel) {
        if (PatchProxy.proxy(arrayOf(clickActionModel), this, changeQuickRedirect, false, 5136).isSupported) {
            return
        }
        // The question string is passed to loadImage as the image source. A null question skips
        // loading entirely, while a load error falls back to the default avatar drawable. The
        // lookup assumes the layout contains ivQuestion.
        clickActionModel.question?.let {
            findViewById<RoundImageView>(R.id.ivQuestion).loadImage(
                it,
                errorImageId = R.drawable.ic_default_avatar,
            )
        }

    }

    companion object {
        /**
         * Static field that this class's PatchProxy.proxy call reads.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
