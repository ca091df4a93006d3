/* Stand-in for the effect platform SDK (not served): fetches what effects need (their algorithm models). */
package com.ss.android.ugc.effectmanager.effect.fetcher;

import java.util.List;

public interface EffectFetcher {
    /** The given models that are not stored yet. */
    List<String> collectNeedDownloadModelsListNonBlocking(String[] modelNames);

    /** Downloads the given models that are not stored yet; false when one fails. */
    boolean fetchModels(String[] modelNames);
}
