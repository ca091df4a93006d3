/*
 * Stand-in for TTNet's Cronet depend interface (TTNet is not served), for the app's
 * CronetDependAdapter: the logger switch, the monitor hook, the ids and versions the kernel reads.
 */
package com.bytedance.frameworks.baselib.network.http.cronet;

public interface ICronetDepend {
    boolean loggerDebug();

    void loggerD(String tag, String info);

    void sendAppMonitorEvent(String logJson, String logType);

    String getIId();

    String getDeviceId();

    String getUserId();

    String getAppId();

    String getAppName();

    String getChannel();

    String getVersionCode();

    String getVersionName();

    String getUpdateVersionCode();

    String getManifestVersionCode();

    String getUUID();

    String getOpenUdid();

    String getAbClient();

    String getAbFeature();

    String getAbFlag();

    String getAbVersion();

    String getBypassBOEJSON();

    String getSsCookieKey();

    void setAdapter(ICronetDepend adapter);
}
