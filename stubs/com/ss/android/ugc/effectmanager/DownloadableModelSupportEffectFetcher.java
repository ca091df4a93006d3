/* Stand-in for the effect platform SDK (not served): finds and downloads the models effects require. */
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.common.cache.ModelCache;
import com.ss.android.ugc.effectmanager.common.log.EffectLogger;
import com.ss.android.ugc.effectmanager.common.tracker.EventTrackerWrapper;
import com.ss.android.ugc.effectmanager.downloadable.DownloadableModelPlatform;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import java.util.ArrayList;
import java.util.List;

public class DownloadableModelSupportEffectFetcher implements EffectFetcher {
    private final ModelCache cache;
    private final DownloadableModelPlatform platform;

    public DownloadableModelSupportEffectFetcher(DownloadableModelConfig config, ModelCache cache,
                                                 EventTrackerWrapper tracker, DownloadableModelPlatform platform) {
        this.cache = cache;
        this.platform = platform;
    }

    @Override
    public List<String> collectNeedDownloadModelsListNonBlocking(String[] modelNames) {
        List<String> out = new ArrayList<>();
        if (modelNames != null) {
            for (String m : modelNames) {
                if (m != null && !cache.containsModel(m)) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    @Override
    public boolean fetchModels(String[] modelNames) {
        boolean ok = true;
        for (String m : collectNeedDownloadModelsListNonBlocking(modelNames)) {
            try {
                platform.download(m);
            } catch (Exception e) {
                EffectLogger.error("ModelFetcher", "model " + m + " failed", e);
                ok = false;
            }
        }
        return ok;
    }
}
