/* Stand-in for the effect platform SDK (not served): tells whether a model is stored. */
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.common.cache.ModelCache;
import com.ss.android.ugc.effectmanager.downloadable.DownloadableModelPlatform;
import com.ss.android.ugc.effectmanager.downloadable.ModelFileStore;

public class DownloadableModelSupportResourceFinder {
    private final ModelCache cache;

    public DownloadableModelSupportResourceFinder(DownloadableModelPlatform platform, ModelCache cache,
                                                  DownloadableModelConfig config, ModelFileStore store) {
        this.cache = cache;
    }

    public boolean isResourceAvailable(String modelName) {
        return cache != null && cache.containsModel(modelName);
    }
}
