/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

/** Takes the kernel's error messages. */
public interface ErrorListener {
    void onError(String msg);
}
