package com.selrirex.android.webview.api

import androidx.fragment.app.FragmentActivity
import com.bytedance.news.common.service.manager.IService
import com.selrirex.android.webview.api.webx.WebViewInnerParam

/**
 * Builds the web page widget and its parameters; implemented by WebViewFactoryImpl.
 */
interface IWebViewFactory : IService {
    fun buildCommonWebViewInnerParam(url: String): WebViewInnerParam

    fun createWebViewWrapper(context: FragmentActivity): IWebViewWrapper

    fun isSafeUrl(url: String): Boolean
}
