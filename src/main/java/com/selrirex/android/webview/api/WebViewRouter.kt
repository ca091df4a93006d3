/*
 * Adds a Context extension that opens network URLs in the in-app web page and hands every other
 * string straight to the router.
 */
package com.selrirex.android.webview.api

import android.content.Context
import android.webkit.URLUtil

import com.bytedance.router.SmartRouter
import com.selrirex.android.webview.api.webx.IWebViewInitListener

/**
 * 网络地址通过 web 页面打开，其余地址直接交给路由
 */
fun Context.openUrl(url: String?, fullScreen: Boolean = false, lightStatusBar: Boolean = true, listener: IWebViewInitListener? = null) {
    // isNetworkUrl accepts http and https URLs and returns false for null or empty input, so those
    // cases take the else branch.
    if (URLUtil.isNetworkUrl(url)) {
        // The flags and listener travel as route params; the listener is Parcelable, so it can be
        // carried into the opened page.
        SmartRouter.buildRoute(this, "//ggl/web/main")
            .withParam("url", url)
            .withParam("full_screen", fullScreen)
            .withParam("light_status_bar", lightStatusBar)
            .withParam("webview_param", listener)
            .open()
    } else {
        SmartRouter.buildRoute(this, url)
            .open()
    }
}
