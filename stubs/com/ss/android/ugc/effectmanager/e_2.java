/* Stand-in for the effect platform SDK (not served): the effect manager's configuration (keys, versions, device, effect
 * directory, hosts, network worker, JSON converter, monitor, retries, model fetcher), built with {@link a}. */
package com.ss.android.ugc.effectmanager;

import android.content.Context;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import com.ss.android.ugc.effectmanager.link.model.host.Host;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class e_2 {
    String accessKey;
    String appId;
    String channel;
    String sdkVersion;
    String appVersion;
    String platform;
    String deviceType;
    String deviceId;
    File effectDir;
    com.ss.android.ugc.effectmanager.common.b.b jsonConverter;
    com.ss.android.ugc.effectmanager.common.b.a networkWorker;
    com.ss.android.ugc.effectmanager.common.b.c monitor;
    List<Host> hosts = new ArrayList<>();
    Context context;
    int retryCount = 1;
    EffectFetcher effectFetcher;

    /** Builder. */
    public static class a {
        private final e_2 c = new e_2();

        public a sW(String accessKey) {
            c.accessKey = accessKey;
            return this;
        }

        public a td(String appId) {
            c.appId = appId;
            return this;
        }

        public a ta(String channel) {
            c.channel = channel;
            return this;
        }

        public a sX(String sdkVersion) {
            c.sdkVersion = sdkVersion;
            return this;
        }

        public a sY(String appVersion) {
            c.appVersion = appVersion;
            return this;
        }

        public a tb(String platform) {
            c.platform = platform;
            return this;
        }

        public a tc(String deviceType) {
            c.deviceType = deviceType;
            return this;
        }

        public a sZ(String deviceId) {
            c.deviceId = deviceId;
            return this;
        }

        public a aP(File dir) {
            c.effectDir = dir;
            return this;
        }

        public a b(com.ss.android.ugc.effectmanager.common.b.b converter) {
            c.jsonConverter = converter;
            return this;
        }

        public a b(com.ss.android.ugc.effectmanager.common.b.a worker) {
            c.networkWorker = worker;
            return this;
        }

        public a b(com.ss.android.ugc.effectmanager.common.b.c monitor) {
            c.monitor = monitor;
            return this;
        }

        public a cc(List<Host> hosts) {
            c.hosts = hosts != null ? new ArrayList<>(hosts) : new ArrayList<>();
            return this;
        }

        public a ge(Context context) {
            c.context = context;
            return this;
        }

        public a pp(int retryCount) {
            c.retryCount = Math.max(1, retryCount);
            return this;
        }

        public a a(EffectFetcher fetcher) {
            c.effectFetcher = fetcher;
            return this;
        }

        /** A copy of the settings so far (the builder can go on). */
        public e_2 bhF() {
            e_2 out = new e_2();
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
