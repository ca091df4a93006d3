package com.selrirex.android.common.jsbridge.api.quality

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.sdk.bridge.a_2

object ErQualityBridgeModuleFactoryApiDelegate :
    ErQualityBridgeModuleFactoryApi {

    /**
     * Resolved once, on first use of this object. The !! throws NullPointerException if SafeServiceManager.getService
     * returns null.
     */
    private val delegate: ErQualityBridgeModuleFactoryApi =
        SafeServiceManager.getService(ErQualityBridgeModuleFactoryApi::class)!!

    override fun createQualityBridgeModuleImpl(request: QualityBridgeRequest?): a_2 {
       return delegate.createQualityBridgeModuleImpl(request)
    }
}
