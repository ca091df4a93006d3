package com.dallaren.android.ef.jsbridge.api.copy

import com.bytedance.news.common.service.manager.IService

/**
 * Makes the stroke-copy bridge module that the hanzi copy exercise binds to its page.
 */
interface CopyJsBridgeFactoryApi : IService {
    fun createCopyBridgeModule(): CopyBridgeApi
}
