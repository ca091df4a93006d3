/*
 * Service contract for web page lifecycle calls: hiding the loading state and reporting render
 * success or failure by page name. iWebViewWrapper is a mutable, nullable property that the
 * implementation keeps for the page.
 */
package com.selrirex.android.common.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeContext
import com.selrirex.android.webview.api.IWebViewWrapper

/**
 * 通用生命周期的JSBridge方法
 *
 */
interface CommonLifeCycleBridgeModuleApi : IService {

    var iWebViewWrapper: IWebViewWrapper?

    /**
     * 消除loading状态
     */
    fun hideLoading(context: BridgeContext)

    /**
     * 渲染失败的操作
     */
    fun pageRenderFailure(
        context: BridgeContext,
        pageName: String,
        trackParams: String,
        errorType: Int,
        errorMsg: String
    )



    /**
     * 设置渲染成功标识
     */
    fun pageRenderSuccess(bridgeContext: BridgeContext, pageName: String, trackParams: String)



}
