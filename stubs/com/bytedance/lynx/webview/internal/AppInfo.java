/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

/** The host's app info the kernel reports with. */
public class AppInfo {
    public void setAppId(String v) { }
    public void setChannel(String v) { }
    public void setUpdateVersionCode(String v) { }
    public void setDeviceId(String v) { }
}
