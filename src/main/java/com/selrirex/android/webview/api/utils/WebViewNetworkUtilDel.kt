/*
 * Delegates IWebViewNetworkUtil to the registered service; a missing service throws through !! on
 * first use.
 */
package com.selrirex.android.webview.api.utils

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object WebViewNetworkUtilDel : IWebViewNetworkUtil by SafeServiceManager.getService(IWebViewNetworkUtil::class)!!
