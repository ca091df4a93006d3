/* Stand-in for the effect platform SDK (not served): the algorithm-model repository used in debug builds: models are files in <workspace>/algorithm. */
package com.ss.ugc.effectplatform.algorithm;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import java.io.File;

public final class AlgorithmRepository {
    /** Where the repository keeps its models. */
    public static final class AlgorithmConfig {
        final File dir;

        public AlgorithmConfig(String workspace) {
            dir = new File(workspace, "algorithm");
        }
    }

    /** Finds stored models. */
    public static final class ModelFinder {
        private final File dir;

        ModelFinder(File dir) {
            this.dir = dir;
        }

        public boolean isModelAvailable(String name) {
            return name != null && new File(dir, name).isFile();
        }
    }

    private static volatile AlgorithmRepository instance;
    private final ModelFinder finder;

    private AlgorithmRepository(AlgorithmConfig config) {
        config.dir.mkdirs();
        finder = new ModelFinder(config.dir);
    }

    public static synchronized void initialize(AlgorithmConfig config) {
        if (instance == null) {
            instance = new AlgorithmRepository(config);
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static AlgorithmRepository getInstance() {
        AlgorithmRepository r = instance;
        if (r == null) {
            throw new IllegalStateException("AlgorithmRepository not initialized");
        }
        return r;
    }

    public ModelFinder getModelFinder() {
        return finder;
    }

    /** Every model the effect requires is stored. */
    public boolean isEffectReady(Effect effect) {
        for (String m : effect.getRequirements()) {
            if (!finder.isModelAvailable(m)) {
                return false;
            }
        }
        return true;
    }
}
