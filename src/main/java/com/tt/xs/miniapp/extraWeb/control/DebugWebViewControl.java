/*
 * Manages one debug WebView for a mini app context, reached through the ComponentWebViewRender
 * held in a single field. initDebugWebView must run on the UI thread before the other calls do
 * anything: it tears down any earlier view, builds a new one bridged to the app through WebBridge,
 * attaches it to the given root and registers its render with the WebViewManager.
 * switchDebugWebViewShowState toggles the view's visibility and isDebugWebViewShowing reports it.
 * destroy tears the view down on the UI thread and clears the field, after which the other calls
 * return early or false.
 */
package com.tt.xs.miniapp.extraWeb.control;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.WebViewManager;
import com.tt.xs.miniapp.extraWeb.ComponentWebViewRender;
import com.tt.xs.miniapp.util.FixAndroidWebviewKeyBoard;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapp.webbridge.ComponentIDCreator;
import com.tt.xs.miniapp.webbridge.WebBridge;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.util.UIUtils;

public class DebugWebViewControl {

    private static final String TAG = "DebugWebViewControl";
    private final MiniAppContext mMiniAppContext;
    /**
     * Null until initDebugWebView runs and again after destroy; getWebView copies it once so that
     * a single call works on one consistent value.
     */
    private ComponentWebViewRender mDebugWebViewRender;

    public DebugWebViewControl(MiniAppContext miniappContext) {
        mMiniAppContext = miniappContext;
    }


    public void destroy() {
        // Posted to the UI thread because WebView teardown and view removal belong there; clearing
        // the field inside the same runnable keeps it in step with the teardown.
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                WebView webView = getWebView();
                if (webView != null) {
                    try {
                        webView.removeAllViews();
                        webView.destroy();
                    } catch (Throwable ignored) {
                        // best effort teardown
                    }
                    // Detaching still happens if destroy threw, since the catch above swallows
                    // every Throwable.
                    UIUtils.removeParentView(webView);
                }
                mDebugWebViewRender = null;
            }
        });
    }

    @UiThread
    public void initDebugWebView(Activity activity, ViewGroup rootView) {
        AppBrandLogger.d(TAG, "initDebugWebView");
        // This setting is process-wide, so it enables remote debugging for every WebView in the
        // app, not only this one.
        WebView.setWebContentsDebuggingEnabled(true);
        // The previous debug view is destroyed and detached here; the field is then overwritten by
        // the new render.
        final WebView tmpView = getWebView();
        if (tmpView != null) {
            try {
                tmpView.removeAllViews();
                tmpView.destroy();
            } catch (Throwable ignored) {
                // best effort teardown
            }
            UIUtils.removeParentView(tmpView);
        }
        final WebView webView;
        webView = new WebView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        // Each init takes a new component id, so a re-created view gets a new render identity.
        int componentID = ComponentIDCreator.create();
        WebBridge bridge = new WebBridge(mMiniAppContext);
        mDebugWebViewRender = new ComponentWebViewRender(webView, componentID);
        bridge.setRender(mDebugWebViewRender);
        // The page loaded below reaches native code through the object exposed under this name,
        // which works only with JavaScript enabled on the next line.
        webView.addJavascriptInterface(bridge, "ttJSCore");
        webView.getSettings().setJavaScriptEnabled(true);
        // Starts hidden until switchDebugWebViewShowState makes it visible.
        webView.setVisibility(View.GONE);
        webView.loadUrl("file:///android_asset/xs/debugTTGame.html");
        rootView.addView(webView, params);
        FixAndroidWebviewKeyBoard.assistActivity(activity, webView);
        WebViewManager webViewManager = mMiniAppContext.getWebViewManager();
        // Without a WebViewManager the render is still kept in the field but not registered.
        if (webViewManager != null) {
            webViewManager.addRender(mDebugWebViewRender);
        }
    }


    @AnyThread
    public boolean isDebugWebViewShowing() {
        WebView webView = getWebView();
        if (webView == null) {
            return false;
        }
        return webView.getVisibility() == View.VISIBLE;
    }

    @UiThread
    public void switchDebugWebViewShowState() {
        WebView debugEntranceView = getWebView();
        if (debugEntranceView == null) {
            return;
        }
        if (debugEntranceView.getVisibility() == View.VISIBLE) {
            debugEntranceView.setVisibility(View.GONE);
        } else {
            debugEntranceView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    private WebView getWebView() {
        // read once, the field may be cleared on the UI thread meanwhile
        ComponentWebViewRender render = mDebugWebViewRender;
        if (render == null) {
            return null;
        }
        return render.getWebView();
    }
}
