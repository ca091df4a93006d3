/*
 * Web bridge bound to one web view id, which intercepts a fixed set of invoke names and sends
 * asynchronous results back to that web view through the context's WebViewManager.
 */
package com.tt.xs.miniapp.extraWeb.bridge;

import androidx.annotation.Nullable;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.WebViewManager;
import com.tt.xs.miniapp.webbridge.WebBridge;
import com.tt.xs.miniapphost.util.CharacterUtils;

import java.util.Arrays;
import java.util.List;

public class ModalWebBridge extends WebBridge {

    private static final String TAG = "ModalWebBridge";
    /**
     * Exact, case-sensitive names; interceptInvoke is true only for these five, and a null func
     * never matches since the list holds no null.
     */
    private List<String> mInterceptInvokeList = Arrays.asList("requestPayment", "requestWXPayment", "requestWXH5Payment", "getHostInfoSync", "hostLogin");
    private int mWebViewId;

    public ModalWebBridge(MiniAppContext mMiniAppContext, int webviewId) {
        super(mMiniAppContext);
        this.mWebViewId = webviewId;
    }

    @Override
    protected boolean interceptInvoke(@Nullable String func) {
        return mInterceptInvokeList.contains(func);
    }

    @Override
    protected String handleInterceptedInvoke(@Nullable String func, String jsonParams, int callbackId) {
        return CharacterUtils.empty();
    }

    /**
     * When the context has no WebViewManager the result is dropped silently instead of failing.
     */
    final void callbackWebView(int callbackId, String r) {
        WebViewManager webViewManager = mMiniAppContext.getWebViewManager();
        if (webViewManager != null) {
            webViewManager.invokeHandler(this.mWebViewId, callbackId, r);
        }
    }

}
