/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

/** Takes the kernel's log lines: debug, error, info. */
public interface LogListener {
    void debug(String tag, String msg);

    void error(String tag, String msg);

    void info(String tag, String msg);
}
