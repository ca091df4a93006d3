package com.selrirex.android.webview.api

import com.bytedance.news.common.service.manager.a.a

/**
 * Resolved when the object is first accessed; `!!` throws if the lookup returns null.
 */
object WebViewFactoryDelegator : IWebViewFactory by a.c(IWebViewFactory::class)!!
