/* Stand-in for the effect platform SDK (not served): the models of a store, keyed by model name. */
package com.ss.android.ugc.effectmanager.downloadable;

import com.ss.android.ugc.effectmanager.common.cache.ModelCache;
import com.ss.android.ugc.effectmanager.common.listener.EffectCallback;
import com.ss.android.ugc.effectmanager.model.LocalModelInfo;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DefaultModelCache implements ModelCache {
    private final String accessKey;
    private final String sdkVersion;
    private final ModelFileStore store;

    public DefaultModelCache(String accessKey, String sdkVersion, ModelFileStore store) {
        this.accessKey = accessKey;
        this.sdkVersion = sdkVersion;
        this.store = store;
    }

    @Override
    public LocalModelInfo findModel(String key, EffectCallback callback) {
        LocalModelInfo info = key != null && store.contains(key) ? info(store.fileOf(key)) : null;
        if (callback != null) {
            callback.onResult(info != null, key);
        }
        return info;
    }

    @Override
    public Map<String, LocalModelInfo> getModelMap() {
        Map<String, LocalModelInfo> map = new HashMap<>();
        File[] files = store.getDir().listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && !f.getName().endsWith(".part")) {
                    map.put(f.getName(), info(f));
                }
            }
        }
        return map;
    }

    @Override
    public String getCacheDir() {
        return store.getDir().getAbsolutePath();
    }

    @Override
    public boolean containsModel(String key) {
        return key != null && store.contains(key);
    }

    private LocalModelInfo info(File f) {
        return new LocalModelInfo(f.getName(), sdkVersion, f.getAbsolutePath(), f.length());
    }
}
