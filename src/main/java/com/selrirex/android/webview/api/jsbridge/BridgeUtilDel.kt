/*
 * Delegates IBridgeUtil to the registered service; a missing service throws through !! on first
 * use.
 */
package com.selrirex.android.webview.api.jsbridge

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object BridgeUtilDel : IBridgeUtil by SafeServiceManager.getService(IBridgeUtil::class)!!
