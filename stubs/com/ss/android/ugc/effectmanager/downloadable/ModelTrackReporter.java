/* Stand-in for the effect platform SDK (not served): whether model checks are reported to the monitor (only when the app gave one). */
package com.ss.android.ugc.effectmanager.downloadable;

import com.ss.android.ugc.effectmanager.DownloadableModelConfig;

public final class ModelTrackReporter {
    private ModelTrackReporter() {
    }

    public static boolean isReportDisabled(DownloadableModelConfig config) {
        return config == null || config.getMonitor() == null;
    }
}
