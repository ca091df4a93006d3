/*
 * Builds the page view for a click interaction by choosing a view group from the interaction type.
 * The view is rendered right away with the page model and container held by the base factory, plus
 * the interaction model, start time and page counters passed by the caller. Unknown types return
 * null and are not rendered. A loaded patch can replace the whole result through PatchProxy.
 */
package com.dallaren.android.ef.question

import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.api.PageView
import com.dallaren.android.ef.question.api.PageViewFactory
import com.dallaren.android.ef.question.clickinteraction.live.LivingImageTextInteractionViewGroup
import com.dallaren.android.ef.question.clickinteraction.live.LivingTextImageInteractionViewGroup
import com.dallaren.android.ef.question.clickinteraction.live.LivingTextMultiImageInteractionViewGroup

class ClickInteractionViewFactory(
    commonPageModel: CommonPageModel,
    interactionContainer: InteractionContainer
) : PageViewFactory(commonPageModel, interactionContainer) {

    override fun createPageView(
        fragmentActivity: FragmentActivity,
        interactionType: Int,
        interactionModel: LegoInteractionModel,
        startTime: Long,
        curPageCnt: Int,
        totalPageCnt: Int,
        pageInfo: Pb_EfApiCommon.ClassV1ModuleInfo
    ): PageView? {
        val result = PatchProxy.proxy(arrayOf(fragmentActivity, interactionType, interactionModel, startTime, curPageCnt, totalPageCnt, pageInfo), this,
                changeQuickRedirect, false, 6284)
        if (result.isSupported) {
            return result.result as PageView?
        }
        // Types 19, 20 and 45 map to the three living view groups; any other value yields null,
        // and the ?. call skips rendering. For example, interactionType 20 creates a
        // LivingImageTextInteractionViewGroup, which is rendered and then returned.
        return when (interactionType) {
            19 -> LivingTextImageInteractionViewGroup(fragmentActivity)
            20 -> LivingImageTextInteractionViewGroup(fragmentActivity)
            45 -> LivingTextMultiImageInteractionViewGroup(fragmentActivity)
            else -> null
        }?.also {
            // Rendering happens before the view is returned, so callers receive a view already
            // bound to this page's data. pageInfo is not passed on.
            it.render(commonPageModel, interactionModel, interactionContainer,
                    startTime, curPageCnt, totalPageCnt)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
