/* Stand-in for the effect platform SDK (not served): a resource finder that asks the algorithm repository's model finder. */
package com.ss.android.ugc.effectmanager.bridge;

import com.ss.android.ugc.effectmanager.DownloadableModelSupportResourceFinder;
import com.ss.ugc.effectplatform.algorithm.AlgorithmRepository;

public class AlgorithmResourceFinder extends DownloadableModelSupportResourceFinder {
    private final AlgorithmRepository.ModelFinder finder;

    public AlgorithmResourceFinder(AlgorithmRepository.ModelFinder finder) {
        super(null, null, null, null);
        this.finder = finder;
    }

    @Override
    public boolean isResourceAvailable(String modelName) {
        return finder != null && finder.isModelAvailable(modelName);
    }
}
