/*
 * Service contract that yields a PageViewFactory for a page model and container, given the
 * interaction-mode flag.
 */
package com.dallaren.android.ef.question.api

import com.bytedance.news.common.service.manager.IService

interface ViewFactoryProducerApi : IService {
    fun getViewFactory(
        mInteractionMode: Boolean, pageModel: CommonPageModel,
        interactionContainer: InteractionContainer
    ): PageViewFactory
}
