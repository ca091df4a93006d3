/*
 * Records and reads back, per app id, how a mini app package was stream-downloaded. The value is
 * stored as a single integer in a file named "type" inside the package download directory.
 * updateDownloadTypeFile writes it and getDownloadTypeFile reads it. When the application context
 * is not yet set, the writer does nothing and the reader returns the normal type.
 */
package com.tt.xs.miniapp.manager;

import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.util.IOUtils;

import java.io.File;

public class StreamLoadFileManager {
    private static final String TAG = "StreamLoadFileManager";
    private static final String TYPE_FILE_NAME = "type";

    private static final int DOWNLOAD_TYPE_NORMAL = 0;
    private static final int DOWNLOAD_TYPE_ASYNC = 1;
    private static final int DOWNLOAD_TYPE_PRELOAD = 2;

    public static void updateDownloadTypeFile(String appId, int streamDownloadType) {
        // Zero writes nothing, leaving any earlier type file in place.
        if(streamDownloadType == 0) {
            return;
        }
        if (MiniAppManager.getInst().getApplicationContext() == null) {
            return;
        }
        // map the stream download type to the value stored in the type file
        int actualDownloadType = DOWNLOAD_TYPE_NORMAL;
        // For example, 1 is stored as 2 (preload), 3 as 1 (async), and any other nonzero value
        // such as 2 as 0 (normal).
        switch (streamDownloadType) {
            case 1:
                actualDownloadType = DOWNLOAD_TYPE_PRELOAD;
                break;
            case 3:
                actualDownloadType = DOWNLOAD_TYPE_ASYNC;
                break;
        }
        File pkgDownloadDir = PkgManager.getPkgDownloadDir(MiniAppManager.getInst().getApplicationContext(), appId);
        File typeFile = new File(pkgDownloadDir, TYPE_FILE_NAME);

        try {
            IOUtils.writeStringToFile(typeFile.getAbsolutePath(), String.valueOf(actualDownloadType), "utf-8");
        }catch (Exception e) {
            AppBrandLogger.e(TAG, e);
        }
    }

    public static int getDownloadTypeFile(String appId) {
        if(MiniAppManager.getInst().getApplicationContext() == null) {
            return DOWNLOAD_TYPE_NORMAL;
        }

        File pkgDownloadDir = PkgManager.getPkgDownloadDir(MiniAppManager.getInst().getApplicationContext(), appId);
        File typeFile = new File(pkgDownloadDir, TYPE_FILE_NAME);

        // DOWNLOAD_TYPE_NORMAL is passed as the fallback value for the read.
        return IOUtils.readInt(typeFile.getAbsolutePath(), "utf-8",DOWNLOAD_TYPE_NORMAL);
    }
}
