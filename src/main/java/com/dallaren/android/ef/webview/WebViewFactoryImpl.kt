/*
 * A singleton IWebViewFactory that builds a WebViewInnerParam from a URL and creates an
 * EFWebViewWrapper for a FragmentActivity. URL safety checks are left to the JsBridge
 * SafeUrlCheckerHolder instance.
 */
package com.dallaren.android.ef.webview

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.js.auth.SafeUrlCheckerHolder
import com.selrirex.android.webview.api.IWebViewFactory
import com.selrirex.android.webview.api.IWebViewWrapper
import com.selrirex.android.webview.api.webx.WebViewInnerParam

object WebViewFactoryImpl: IWebViewFactory {
    @JvmStatic
    fun getInst(): WebViewFactoryImpl {
        return this
    }

    override fun buildCommonWebViewInnerParam(url: String): WebViewInnerParam {
        return WebViewInnerParam(url)
    }

    override fun createWebViewWrapper(context: FragmentActivity): IWebViewWrapper {
        // The returned wrapper stays empty until initData is called with a param.
        return EFWebViewWrapper(context)
    }

    override fun isSafeUrl(url: String): Boolean {
        return SafeUrlCheckerHolder.INSTANCE.isSafe(url)
    }
}
