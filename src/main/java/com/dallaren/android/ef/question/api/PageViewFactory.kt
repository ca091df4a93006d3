/*
 * Base for factories that build a PageView for a module; the page model and interaction container
 * are fixed at construction and available to subclasses while building pages.
 */
package com.dallaren.android.ef.question.api

import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.b.lego.LegoInteractionModel

abstract class PageViewFactory(
    val commonPageModel: CommonPageModel,
    val interactionContainer: InteractionContainer
) {

    /**
     * The nullable result lets a factory produce no page for the given arguments, so callers must
     * handle null.
     */
    abstract fun createPageView(
        activity: FragmentActivity,
        index: Int,
        interactionModel: LegoInteractionModel,
        enterTimeMills: Long,
        count: Int,
        moduleType: Int,
        info: Pb_EfApiCommon.ClassV1ModuleInfo
    ): PageView?
}
