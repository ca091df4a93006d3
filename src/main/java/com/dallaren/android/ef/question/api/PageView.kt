/*
 * Defines one question page as its host drives it: the page exposes its View, is rendered with the
 * page model, interaction model and container, then gets show, pause, resume, dismiss and quit
 * callbacks.
 */
package com.dallaren.android.ef.question.api

import android.view.View
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.b.lego.LegoInteractionModel

interface PageView {

    fun view(): View

    fun render(
        model: CommonPageModel,
        interactionModel: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        enterTimeMills: Long = 0,
        index: Int, count: Int, info: Pb_EfApiCommon.ClassV1ModuleInfo? = null
    )

    fun onContainerDismiss()

    fun onShow()

    fun pauseInteraction()

    fun resumeInteraction()

    fun quit()

    fun onBackPressed(): Boolean
}
