/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

/** Takes the kernel's log lines: aF debug, aD error, aE info. */
public interface m {
    void aF(String tag, String msg);

    void aD(String tag, String msg);

    void aE(String tag, String msg);
}
