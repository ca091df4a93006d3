package com.dallaren.android.ef.jsbridge.api.share

import com.bytedance.news.common.service.manager.IService

/**
 * Makes the share-info bridge module that BridgeInitializer binds to each web page.
 */
interface ShareBridgeFactoryApi : IService {
    fun createShareBridgeModule(): ShareBridgeApi
}
