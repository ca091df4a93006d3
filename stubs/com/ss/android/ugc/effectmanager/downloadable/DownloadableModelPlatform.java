/* Stand-in for the effect platform SDK (not served): downloads algorithm models from the effect server through the app's network worker:
 * GET <host>/effect/api/v1/model?name=<model>&access_key=…&sdk_version=…, answered with the model file. */
package com.ss.android.ugc.effectmanager.downloadable;

import android.net.Uri;
import com.ss.android.ugc.effectmanager.DownloadableModelConfig;
import com.ss.android.ugc.effectmanager.common.EffectRequest;
import com.ss.android.ugc.effectmanager.common.cache.ModelCache;
import com.ss.android.ugc.effectmanager.EffectManager;
import java.io.IOException;
import java.io.InputStream;

public class DownloadableModelPlatform {
    private final DownloadableModelConfig config;
    private final ModelFileStore store;
    private ModelCache modelCache;

    public DownloadableModelPlatform(DownloadableModelConfig config) {
        this.config = config;
        this.store = new ModelFileStore(config.getWorkspace(), config.getStorageConfig());
    }

    public void setModelCache(ModelCache cache) {
        modelCache = cache;
    }

    /** Downloads one model into the store. */
    public void download(String modelName) throws Exception {
        if (config.getNetworkWorker() == null || config.getHosts().isEmpty()) {
            throw new IOException("no network worker or host for models");
        }
        String url = Uri.parse(EffectManager.route(config.getHosts().get(0).getItemName())).buildUpon()
                .appendEncodedPath("effect/api/v1/model")
                .appendQueryParameter("name", modelName)
                .appendQueryParameter("access_key", config.getAccessKey())
                .appendQueryParameter("sdk_version", config.getSdkVersion())
                .appendQueryParameter("device_type", config.getDeviceType())
                .build().toString();
        try (InputStream in = config.getNetworkWorker().execute(new EffectRequest("GET", url))) {
            if (in == null) {
                throw new IOException("no answer for model " + modelName);
            }
            store.save(modelName, in);
        }
    }
}
