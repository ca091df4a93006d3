/* Stand-in for the effect platform SDK (not served): settings of the algorithm-model support (workspace, keys, hosts,
 * network worker, monitor, effect configuration), built with the builder {@link a}. */
package com.ss.android.ugc.effectmanager;

import android.content.Context;
import android.content.res.AssetManager;
import com.ss.android.ugc.effectmanager.common.b.EffectJsonConverter;
import com.ss.android.ugc.effectmanager.common.listener.EffectMonitor;
import com.ss.android.ugc.effectmanager.common.listener.EventTracker;
import com.ss.android.ugc.effectmanager.downloadable.ModelFileStore;
import com.ss.android.ugc.effectmanager.link.model.host.Host;
import com.ss.ugc.effectplatform.algorithm.AlgorithmRepository;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class DownloadableModelConfig {
    AssetManager assetManager;
    EffectMonitor monitor;
    String accessKey;
    String deviceType;
    List<Host> hosts = new ArrayList<>();
    String sdkVersion;
    String workspace;
    com.ss.android.ugc.effectmanager.common.b.EffectNetworkWorker networkWorker;
    EffectConfiguration effectConfiguration;
    ModelFileStore.StorageConfig storageConfig = new ModelFileStore.StorageConfig();

    public String getWorkspace() {
        return workspace;
    }

    public ModelFileStore.StorageConfig getStorageConfig() {
        return storageConfig;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public EventTracker getEventTracker() {
        return null;
    }

    public Context getContext() {
        return effectConfiguration != null ? effectConfiguration.context : null;
    }

    public AlgorithmRepository.AlgorithmConfig getAlgorithmConfig() {
        return workspace != null ? new AlgorithmRepository.AlgorithmConfig(workspace) : null;
    }

    public EffectMonitor getMonitor() {
        return monitor;
    }

    public List<Host> getHosts() {
        return hosts;
    }

    public com.ss.android.ugc.effectmanager.common.b.EffectNetworkWorker getNetworkWorker() {
        return networkWorker;
    }

    /** Builder. */
    public static class a {
        private final DownloadableModelConfig c = new DownloadableModelConfig();

        public a a(AssetManager assets) {
            c.assetManager = assets;
            return this;
        }

        public a a(EffectJsonConverter converter) {
            return this;
        }

        public a a(EffectMonitor monitor) {
            c.monitor = monitor;
            return this;
        }

        public a sT(String appId) {
            return this;
        }

        public a sU(String accessKey) {
            c.accessKey = accessKey;
            return this;
        }

        public a sR(String deviceType) {
            c.deviceType = deviceType;
            return this;
        }

        public a cb(List<Host> hosts) {
            c.hosts = hosts != null ? new ArrayList<>(hosts) : new ArrayList<>();
            return this;
        }

        public a sS(String sdkVersion) {
            c.sdkVersion = sdkVersion;
            return this;
        }

        public a sQ(String workspace) {
            c.workspace = workspace;
            return this;
        }

        public a a(com.ss.android.ugc.effectmanager.common.b.EffectNetworkWorker worker) {
            c.networkWorker = worker;
            return this;
        }

        public a d(Executor executor) {
            return this;
        }

        public a a(EffectConfiguration configuration) {
            c.effectConfiguration = configuration;
            return this;
        }

        public DownloadableModelConfig bhj() {
            if (c.workspace == null) {
                throw new IllegalArgumentException("workspace not set");
            }
            return c;
        }
    }
}
