/*
 * Delegates IWebViewPermissionReceiver to the registered service, resolved on first use; a missing
 * service throws through !!.
 */
package com.selrirex.android.webview.api.permission

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object WebViewPermissionReceiverDel : IWebViewPermissionReceiver by SafeServiceManager.getService(IWebViewPermissionReceiver::class)!!
