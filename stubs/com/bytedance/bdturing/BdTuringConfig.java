// Stand-in for the captcha SDK (bdturing, not served): its configuration (app and device ids, region, event
// logger) and the builder the host fills it with.
package com.bytedance.bdturing;

import android.content.Context;

public class BdTuringConfig {
    public enum RegionType {REGION_CN, REGION_BOE}

    private String appId;
    private String appName;
    private String appVersion;
    private String language;
    private String channel;
    private String deviceId;
    private String installId;
    private int challengeCode;
    private RegionType regionType = RegionType.REGION_CN;
    private BdTuringEventLogger eventLogger;
    private Context context;

    public static Builder a() {
        return new Builder();
    }

    public void cA(String deviceId) {
        this.deviceId = deviceId;
    }

    public void cz(String installId) {
        this.installId = installId;
    }

    public void aY(int challengeCode) {
        this.challengeCode = challengeCode;
    }

    BdTuringEventLogger getEventLogger() {
        return eventLogger;
    }

    public static final class Builder {
        private final BdTuringConfig config = new BdTuringConfig();

        public Builder cB(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder cC(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder cD(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder cE(String language) {
            config.language = language;
            return this;
        }

        public Builder cF(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder cH(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder cG(String installId) {
            config.installId = installId;
            return this;
        }

        public Builder a(BdTuringEventLogger eventLogger) {
            config.eventLogger = eventLogger;
            return this;
        }

        public Builder b(RegionType regionType) {
            config.regionType = regionType;
            return this;
        }

        public BdTuringConfig aw(Context context) {
            config.context = context == null ? null : context.getApplicationContext();
            return config;
        }
    }
}
