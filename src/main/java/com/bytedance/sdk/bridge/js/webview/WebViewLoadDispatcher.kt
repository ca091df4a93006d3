/*
 * Forwards WebView loading events to each listener in PageListenerRegistry, but only while the
 * registry's enable flag is true.
 */
package com.bytedance.sdk.bridge.js.webview

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * 集中派发给 [PageLoadListener]。
 */
object WebViewLoadDispatcher {

    fun dispatchShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!PageListenerRegistry.isEnabled) {
            return false
        }
        var consumed = false
        for (listener in PageListenerRegistry.listeners) {
            // Once consumed is true, the short-circuit skips the remaining listeners, so the first
            // true answer wins and the result stays true.
            if (consumed || listener.shouldOverrideUrlLoading(view, url)) {
                consumed = true
            }
        }
        return consumed
    }

    fun dispatchPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (!PageListenerRegistry.isEnabled) {
            return
        }
        for (listener in PageListenerRegistry.listeners) {
            listener.onPageStarted(view, url, favicon)
        }
    }
}
