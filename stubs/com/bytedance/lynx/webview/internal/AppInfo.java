/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview.internal;

/** The host's app info the kernel reports with. */
public class AppInfo {
    private String appId;
    private String channel;
    private String updateVersionCode;
    private String deviceId;

    public void setAppId(String v) { appId = v; }
    public void setChannel(String v) { channel = v; }
    public void setUpdateVersionCode(String v) { updateVersionCode = v; }
    public void setDeviceId(String v) { deviceId = v; }
    public String getAppId() { return appId; }
    public String getChannel() { return channel; }
    public String getUpdateVersionCode() { return updateVersionCode; }
    public String getDeviceId() { return deviceId; }
}
