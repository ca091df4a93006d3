/*
 * Exposes page lifecycle calls to web pages through the JS bridge, acting on the web view wrapper
 * assigned to this module. Only hideLoading is registered as a bridge method; the two page render
 * callbacks have empty bodies.
 */
package com.selrirex.android.common.jsbridge.ef

import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeMethod
import com.selrirex.android.common.jsbridge.api.CommonLifeCycleBridgeModuleApi
import com.selrirex.android.common.jsbridge.base.BridgeResultFactory
import com.selrirex.android.webview.api.IWebViewWrapper

class CommonLifeCycleBridgeModuleEf : CommonLifeCycleBridgeModuleApi {
    /**
     * Stays null until assigned; while null, hideLoading skips hiding but still reports success.
     */
    override var iWebViewWrapper: IWebViewWrapper? = null

    @BridgeMethod("hideLoading")
    override fun hideLoading(@ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext) {
        iWebViewWrapper?.hideBigLoadingView()
        // The success reply is sent in every case, whether or not a loading view existed to hide.
        bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())
    }

    override fun pageRenderSuccess(bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext, url: String, title: String) {
    }

    override fun pageRenderFailure(
        bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        url: String,
        title: String,
        errorCode: Int,
        description: String
    ) {
    }
}
