package com.selrirex.android.common.jsbridge.api.quality

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.sdk.bridge.BridgeModule

object ErQualityBridgeModuleFactoryApiDelegate :
    ErQualityBridgeModuleFactoryApi {

    /**
     * Resolved once, on first use of this object. The !! throws NullPointerException if SafeServiceManager.getService
     * returns null.
     */
    private val delegate: ErQualityBridgeModuleFactoryApi =
        SafeServiceManager.getService(ErQualityBridgeModuleFactoryApi::class)!!

    override fun createQualityBridgeModuleImpl(request: QualityBridgeRequest?): BridgeModule {
       return delegate.createQualityBridgeModuleImpl(request)
    }
}
