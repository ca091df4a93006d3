/*
 * Declares a service for offline web packages: setup calls, a lookup of a local copy of a URL,
 * request interception for a WebView client, and release.
 */
package com.selrirex.android.webview.api.gecko

import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.bytedance.news.common.service.manager.IService

interface IEyWebOffline : IService {

    fun enableDebug()

    fun init()

    fun initWebOffline()

    fun tryLoadLocalResource(url: String): String?

    /**
     * 调用此方法可将 web client 的 shouldInterceptRequest 调用引导至离线方案，以提供离线包服务
     */
    fun shouldInterceptRequest(webView: WebView?, url: String): WebResourceResponse?

    fun releaseWebOffline()

}
