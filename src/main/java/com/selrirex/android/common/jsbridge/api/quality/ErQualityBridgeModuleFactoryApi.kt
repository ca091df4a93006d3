package com.selrirex.android.common.jsbridge.api.quality

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.BridgeModule

/** Makes the quality bridge module for a request. */
interface ErQualityBridgeModuleFactoryApi : IService {
    fun createQualityBridgeModuleImpl(request: QualityBridgeRequest?): BridgeModule
}
