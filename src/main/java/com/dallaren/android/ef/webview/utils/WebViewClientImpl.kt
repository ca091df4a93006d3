/*
 * Routes WebView navigation and resource loading: bridge urls go to JsBridgeCore, other
 * navigations are loaded again in the same view, and resource requests go to two interceptors in
 * turn before the default loader. Page callbacks log each event and use the optional inner param's
 * error view, hiding it when a page starts and showing it on a load error.
 */
package com.dallaren.android.ef.webview.utils

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.sdk.bridge.js.JsBridgeCore
import com.selrirex.android.webview.api.webx.WebViewInnerParam
import com.dallaren.android.device.AndroidVersion
import com.dallaren.android.ef.coursedetail.api.ICourseDetailApi
import com.dallaren.android.ef.webview.gecko.GeckoResourceInterceptor
import com.dallaren.android.log.LogDelegator

class WebViewClientImpl(private val webViewInnerParam: WebViewInnerParam?) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String?
    ): Boolean {
        if (url != null && JsBridgeCore.INSTANCE.isBridgeUrl(url)) {
            JsBridgeCore.INSTANCE.handleBridgeUrl(
                view,
                url
            )
        } else {
            LogDelegator.d(TAG, "shouldOverrideUrlLoading: $url")
            view.loadUrl(url)
        }
        // Returning true for every url stops the WebView from navigating by itself; non-bridge
        // urls load only through the loadUrl call above.
        return true
    }

    override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        LogDelegator.i(TAG, "onPageStarted: $url")
        // Hides an error view left from an earlier failure, so a retried load starts without it.
        webViewInnerParam?.getErrorView()?.hideView()
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        LogDelegator.i(
            TAG,
            "onPageFinished: $url"
        )
    }

    override fun onReceivedError(
        view: WebView, errorCode: Int, description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        LogDelegator.i(
            TAG,
            "onReceivedError: " + failingUrl + " " + description
        )
        // Only this load error shows the error view; HTTP error statuses below are logged and do
        // not show it.
        webViewInnerParam?.getErrorView()?.showView()
    }

    override fun onReceivedHttpError(
        view: WebView, request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // WebResourceResponse.getReasonPhrase needs API 21, hence the version check.
        if (AndroidVersion.isAtLeastLollipop()) {
            LogDelegator.i(
                TAG,
                "onReceivedError: " + errorResponse.reasonPhrase
            )
        } else {
            LogDelegator.i(
                TAG,
                "onReceivedError"
            )
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        if (request != null) {
            val requestUrl = request.url.toString()
            //gecko离线包拦截
            try {
                // Offline packages are checked first; a non-null response is served in place of
                // the network.
                val interceptor = GeckoResourceInterceptor.shouldInterceptRequest(view, requestUrl)
                if (interceptor != null) {
                    return interceptor
                }
            } catch (e: Exception) {
                LogDelegator.e(
                    TAG, e,
                    "shouldInterceptRequest error: " + requestUrl + ", " + e.message
                )
            }
            //课件文件拦截
            try {
                // Course files are tried only when the offline package gave nothing; a missing
                // service gives null and falls through to the default load.
                val interceptor =
                    com.bytedance.news.common.service.manager.ServiceManager.getService(ICourseDetailApi::class.java)?.shouldInterceptRequest(requestUrl);
                if (interceptor != null) {
                    return interceptor
                }
            } catch (e: Exception) {
                LogDelegator.e(
                    TAG, e,
                    "shouldInterceptRequest error: " + requestUrl + ", " + e.message
                )
            }
        }
        return super.shouldInterceptRequest(view, request)
    }

    companion object {
        private const val TAG = "WebViewUtil"
    }
}
