package com.bytedance.bdturing.bridge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.bdturing.WebHost;

/**
 * Stand-in for the captcha SDK's (BdTuring) JS bridge on the captcha page's WebView: the page's
 * calls (window.androidJsBridge.callMethod(message)) are dispatched on the main thread through the
 * HandlerRegistry to the action's handler; answers and calls for the page go back as
 * bytedcert.dispatch_message(json).
 */
public class JsBridge {
    private final WebView webView;
    private final WebHost webHost;
    private final HandlerRegistry registry;
    private final Handler main = new Handler(Looper.getMainLooper());

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public JsBridge(WebView webView, WebHost webHost) {
        this.webView = webView;
        this.webHost = webHost;
        this.registry = new HandlerRegistry(this);
        webView.addJavascriptInterface(this, "androidJsBridge");
    }

    @JavascriptInterface
    public void callMethod(final String message) {
        main.post(() -> registry.dispatch(webHost, message));
    }

    public void send(final String json) {
        main.post(() -> webView.evaluateJavascript("bytedcert.dispatch_message(" + json + ")", null));
    }
}
