// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the context of a call from a WebView page: the answer goes back to the page as the callback of the
// call's id.
package com.bytedance.sdk.bridge.js.spec;

import android.app.Activity;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.BridgeContext;

public class JsBridgeContext extends BridgeContext {
    private final WebView webView;
    private final String callbackId;
    private volatile boolean answered;

    public JsBridgeContext(Activity activity, WebView webView, String method, String callbackId) {
        super(activity);
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void callback(BridgeResult result) {
        if (result == null) {
            return;
        }
        answered = true;
        JsbridgeEventHelper.callback(webView, callbackId, result.toJSON());
    }

}
