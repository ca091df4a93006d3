package com.tt.xs.miniapphost.entity;

import android.util.SparseArray;

import java.util.Locale;

/**
 * Stand-in for the mini-app SDK (tt.xs, not served): the host's init parameters (channel, device,
 * versions, names and the start locale), made by the host's builder.
 */
public class InitParamsEntity {
    private String channel;
    private String deviceId;
    private String versionCode;
    private String updateVersionCode;
    private String pluginVersion;
    private String uaName;
    private String installId;
    private String feedbackAppKey;
    private String appName;
    private Locale initLocale;
    private boolean enableAppbundle;

    public String getAppName() {
        return appName;
    }

    public Locale getInitLocale() {
        return initLocale;
    }

    public static class Builder {
        private final InitParamsEntity entity = new InitParamsEntity();

        public Builder setAppId(String v) { return this; }

        public Builder setChannel(String v) { entity.channel = v; return this; }

        public Builder setDeviceId(String v) { entity.deviceId = v; return this; }

        public Builder setVersionCode(String v) { entity.versionCode = v; return this; }

        public Builder setUpdateVersionCode(String v) { entity.updateVersionCode = v; return this; }

        public Builder setPluginVersion(String v) { entity.pluginVersion = v; return this; }

        public Builder setUaName(String v) { entity.uaName = v; return this; }

        public Builder setInstallId(String v) { entity.installId = v; return this; }

        public Builder setFeedbackAppKey(String v) { entity.feedbackAppKey = v; return this; }

        public Builder setAppName(String v) { entity.appName = v; return this; }

        public Builder setStrMap(SparseArray<String> v) { return this; }

        public Builder setInitLocale(Locale v) { entity.initLocale = v; return this; }

        public Builder setEnableAppbundle(boolean v) { entity.enableAppbundle = v; return this; }

        public InitParamsEntity build() {
            return entity;
        }
    }
}
