/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

/** Gives the kernel the host's app info. */
public interface AppInfoGetter {
    AppInfo getAppInfo();

    AppInfo createAppInfo();
}
