/*
 * Delegates IWebViewFactory to the registered service, resolved on first use; a missing service
 * throws through !!.
 */
package com.selrirex.android.webview.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object WebViewFactoryDelegator : IWebViewFactory by SafeServiceManager.getService(IWebViewFactory::class)!!
