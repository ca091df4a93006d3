/*
 * Picks a URL loader once, at class load, by SDK level. On KitKat and later, javascript: URLs are
 * run with evaluateJavascript and other URLs go to loadUrl. On older devices everything goes to
 * loadUrl. A null WebView is ignored, and load failures are swallowed, so the caller never sees an
 * error.
 */
package com.bytedance.sso.lark;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

public class WebViewLoader {

    static LegacyLoader loader;
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            loader = new KitKatLoader();
        } else {
            loader = new LegacyLoader();
        }
    }

    public static void loadUrl(WebView webView, String url) {
        loader.loadUrl(webView, url);
    }

    private static class LegacyLoader {
        public void loadUrl(WebView webView, String url) {
            if (webView == null) {
                return;
            }
            try {
                webView.loadUrl(url);
            } catch (Throwable t) {

            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static class KitKatLoader extends LegacyLoader {

        @Override
        public void loadUrl(WebView webView, String url) {
            if (webView == null) {
                return;
            }
            boolean evaluated = false;
            if (url != null && url.startsWith("javascript:")) {
                try {
                    webView.evaluateJavascript(url, null);
                    evaluated = true;
                } catch (Throwable t) {
                    if (t instanceof IllegalStateException) {

                    }
                }
            }
            // If evaluation threw, the same javascript: URL falls back to loadUrl, so it still
            // gets one more attempt.
            if (!evaluated) {
                try {
                    webView.loadUrl(url);
                } catch (Throwable ignored) {

                }
            }
        }
    }

}
