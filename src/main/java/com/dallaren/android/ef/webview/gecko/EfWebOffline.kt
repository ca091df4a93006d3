/*
 * A singleton offline hook whose lifecycle calls have empty bodies and whose request interception
 * returns null, so the WebView loads every request itself. Local lookups are passed to
 * GeckoResourceInterceptor.
 */
package com.dallaren.android.ef.webview.gecko

import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selrirex.android.webview.api.gecko.IEyWebOffline
import com.dallaren.android.appcontext.AppConfigDelegate

object EfWebOffline : IEyWebOffline {
    /**
     * Java callers can reach the object through a static getter that returns the object itself.
     */
    @JvmStatic
    val inst: EfWebOffline
        get() = this

    override fun init() {
    }

    override fun initWebOffline() {
    }

    override fun enableDebug() {
        if (AppConfigDelegate.isAdminMode()) {
        }
    }

    override fun shouldInterceptRequest(webView: WebView?, url: String): WebResourceResponse? {
        return null
    }

    override fun tryLoadLocalResource(url: String): String? {
        return GeckoResourceInterceptor.tryLoadLocalResource(url)
    }

    override fun releaseWebOffline() {
    }
}
