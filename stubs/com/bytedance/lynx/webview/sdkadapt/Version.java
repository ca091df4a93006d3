/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.sdkadapt;

/** The kernel SDK's version name. */
public final class Version {
    public static final String aOb = "system";

    private Version() {
    }
}
