package com.selrirex.android.common.jsbridge.ef

import com.bytedance.sdk.bridge.a.b
import com.bytedance.sdk.bridge.a.c
import com.selrirex.android.common.jsbridge.api.CommonLifeCycleBridgeModuleApi
import com.selrirex.android.common.jsbridge.base.BridgeResultFactory
import com.selrirex.android.webview.api.IWebViewWrapper

class CommonLifeCycleBridgeModuleEf : CommonLifeCycleBridgeModuleApi {
    override var iWebViewWrapper: IWebViewWrapper? = null

    /**
     * Hides the big loading view when a wrapper is set. The success reply below is sent even when
     * iWebViewWrapper is null.
     */
    @c("hideLoading")
    override fun hideLoading(@b bridgeContext: com.bytedance.sdk.bridge.model.c) {
        iWebViewWrapper?.hideBigLoadingView()
        bridgeContext.a(BridgeResultFactory.createSuccessDataResult())
    }

    override fun pageRenderSuccess(bridgeContext: com.bytedance.sdk.bridge.model.c, url: String, title: String) {
    }

    override fun pageRenderFailure(
        bridgeContext: com.bytedance.sdk.bridge.model.c,
        url: String,
        title: String,
        errorCode: Int,
        description: String
    ) {
    }
}
