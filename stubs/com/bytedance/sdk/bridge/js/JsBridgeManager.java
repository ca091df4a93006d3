// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): sets a WebView up for bridge calls and releases it.
package com.bytedance.sdk.bridge.js;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

public final class JsBridgeManager {
    private JsBridgeManager() {
    }

    /** Lets the page post its calls to the bridge. */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static void initWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(JsBridgeCore.INSTANCE.javascriptInterface(webView), JsBridgeCore.INTERFACE_NAME);
    }

    /** Binds the WebView to the page's context (the modules registered for it answer its calls). */
    public static void bindWebView(Context context, WebView webView) {
        initWebView(webView);
    }

    /** Releases the WebView when its owner goes away. */
    public static void unregisterWebView(LifecycleOwner owner, WebView webView) {
        if (webView != null) {
            webView.removeJavascriptInterface(JsBridgeCore.INTERFACE_NAME);
            JsBridgeCore.INSTANCE.release(webView);
        }
    }
}
