/* Stand-in for the effect platform SDK (not served): the effect manager's configuration (keys, versions, device, effect
 * directory, hosts, network worker, JSON converter, monitor, retries, model fetcher), built with {@link Builder}. */
package com.ss.android.ugc.effectmanager;

import android.content.Context;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import com.ss.android.ugc.effectmanager.link.model.host.Host;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EffectConfiguration {
    String accessKey;
    String appId;
    String channel;
    String sdkVersion;
    String appVersion;
    String platform;
    String deviceType;
    String deviceId;
    File effectDir;
    com.ss.android.ugc.effectmanager.common.b.EffectJsonConverter jsonConverter;
    com.ss.android.ugc.effectmanager.common.b.EffectNetworkWorker networkWorker;
    com.ss.android.ugc.effectmanager.common.listener.EffectMonitor monitor;
    List<Host> hosts = new ArrayList<>();
    Context context;
    int retryCount = 1;
    EffectFetcher effectFetcher;

    /** Builder. */
    public static class Builder {
        private final EffectConfiguration c = new EffectConfiguration();

        public Builder accessKey(String accessKey) {
            c.accessKey = accessKey;
            return this;
        }

        public Builder appId(String appId) {
            c.appId = appId;
            return this;
        }

        public Builder channel(String channel) {
            c.channel = channel;
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            c.sdkVersion = sdkVersion;
            return this;
        }

        public Builder appVersion(String appVersion) {
            c.appVersion = appVersion;
            return this;
        }

        public Builder platform(String platform) {
            c.platform = platform;
            return this;
        }

        public Builder deviceType(String deviceType) {
            c.deviceType = deviceType;
            return this;
        }

        public Builder deviceId(String deviceId) {
            c.deviceId = deviceId;
            return this;
        }

        public Builder effectDir(File dir) {
            c.effectDir = dir;
            return this;
        }

        public Builder jsonConverter(com.ss.android.ugc.effectmanager.common.b.EffectJsonConverter converter) {
            c.jsonConverter = converter;
            return this;
        }

        public Builder networkWorker(com.ss.android.ugc.effectmanager.common.b.EffectNetworkWorker worker) {
            c.networkWorker = worker;
            return this;
        }

        public Builder monitor(com.ss.android.ugc.effectmanager.common.listener.EffectMonitor monitor) {
            c.monitor = monitor;
            return this;
        }

        public Builder hosts(List<Host> hosts) {
            c.hosts = hosts != null ? new ArrayList<>(hosts) : new ArrayList<>();
            return this;
        }

        public Builder context(Context context) {
            c.context = context;
            return this;
        }

        public Builder retryCount(int retryCount) {
            c.retryCount = Math.max(1, retryCount);
            return this;
        }

        public Builder effectFetcher(EffectFetcher fetcher) {
            c.effectFetcher = fetcher;
            return this;
        }

        /** A copy of the settings so far (the builder can go on). */
        public EffectConfiguration build() {
            EffectConfiguration out = new EffectConfiguration();
            out.accessKey = c.accessKey;
            out.appId = c.appId;
            out.channel = c.channel;
            out.sdkVersion = c.sdkVersion;
            out.appVersion = c.appVersion;
            out.platform = c.platform;
            out.deviceType = c.deviceType;
            out.deviceId = c.deviceId;
            out.effectDir = c.effectDir;
            out.jsonConverter = c.jsonConverter;
            out.networkWorker = c.networkWorker;
            out.monitor = c.monitor;
            out.hosts = new ArrayList<>(c.hosts);
            out.context = c.context;
            out.retryCount = c.retryCount;
            out.effectFetcher = c.effectFetcher;
            return out;
        }
    }
}
