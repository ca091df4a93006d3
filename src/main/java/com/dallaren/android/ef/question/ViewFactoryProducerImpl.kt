/*
 * Returns the page view factory for a question page. Click interactions get a
 * ClickInteractionViewFactory and all others a DefaultQuestionViewFactory, each built fresh around
 * the given page model and container.
 */
package com.dallaren.android.ef.question

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.api.PageViewFactory
import com.dallaren.android.ef.question.api.ViewFactoryProducerApi

object ViewFactoryProducerImpl : ViewFactoryProducerApi {

    /**
     * Lets Java callers reach the singleton through a static method; it returns this same object.
     */
    @JvmStatic
    fun getInst(): ViewFactoryProducerImpl = this

    override fun getViewFactory(
        isClickInteraction: Boolean,
        commonPageModel: CommonPageModel,
        interactionContainer: InteractionContainer
    ): PageViewFactory {
        // The flag is handed to PatchProxy as a byte, 1 for true and 0 for false.
        val result = PatchProxy.proxy(arrayOf((if (isClickInteraction) 1 else 0).toByte(), commonPageModel, interactionContainer), this,
                changeQuickRedirect, false, 6325)
        if (result.isSupported) {
            return result.result as PageViewFactory
        }
        return if (isClickInteraction) {
            ClickInteractionViewFactory(commonPageModel, interactionContainer)
        } else {
            DefaultQuestionViewFactory(commonPageModel, interactionContainer)
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
