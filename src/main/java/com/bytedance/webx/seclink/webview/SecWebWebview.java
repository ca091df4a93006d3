/*
 * A WebView that passes each URL its client is asked to override to an optional SecLinkStrategy,
 * and lets that strategy narrow canGoBack and take over goBack; with no strategy it acts as a
 * plain WebView with its own client installed.
 */
package com.bytedance.webx.seclink.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.webx.seclink.strategy.SecLinkStrategy;

public class SecWebWebview extends WebView {

    private SecLinkStrategy secLinkStategy;

    public SecWebWebview(Context context) {
        super(context);
        init();
    }

    public SecWebWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecWebWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SecWebWebview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public SecWebWebview(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    public void setSecLinkStategy(SecLinkStrategy secLinkStategy) {
        this.secLinkStategy = secLinkStategy;
    }

    private void init() {
        // Installed by every constructor; a later setWebViewClient call replaces it and URLs stop
        // reaching the strategy.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (secLinkStategy != null) {
                    secLinkStategy.handleUrl(url);
                }
                // Returning false lets the WebView load the URL itself, so the strategy only
                // observes it.
                return false;
            }
        });
    }

    @Override
    public boolean canGoBack() {
        // Both must allow it: history present but the strategy returning false gives false.
        return super.canGoBack()&&(secLinkStategy == null || secLinkStategy.canGoBack());
    }

    @Override
    public void goBack() {
        // A true return means the strategy handled back, so the WebView's own history is left
        // untouched.
        if (secLinkStategy != null && secLinkStategy.interceptGoBack()) {
            return;
        }
        super.goBack();
    }
}
