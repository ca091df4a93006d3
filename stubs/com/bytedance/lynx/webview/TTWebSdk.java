/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.internal.AppInfoGetter;

/**
 * The kernel's entry. No kernel is downloaded or loaded: initTTWebView settles on the system
 * WebView and reports it (load status 0) to the registered status and log callbacks.
 */
public final class TTWebSdk {
    static volatile String processName;
    static volatile String hostAbi;
    static volatile AppInfoGetter appInfoGetter;

    private TTWebSdk() {
    }

    public static void setRunningProcessName(String name) {
        processName = name;
    }

    public static void setHostAbi(String abi) {
        hostAbi = abi;
    }

    public static void setAppInfoGetter(AppInfoGetter getter) {
        appInfoGetter = getter;
    }

    public static void initTTWebView(Context context) {
        TTWebKernel.systemWebViewInUse(context);
    }
}
