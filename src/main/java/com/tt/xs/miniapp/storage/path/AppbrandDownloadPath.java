/*
 * Treats the mini-app download directory as a storage path that is neither readable nor writable
 * but is cleanable. Clearing walks the tree recursively, deletes only files matching package types
 * 1 or 3, and returns the bytes freed.
 */
package com.tt.xs.miniapp.storage.path;

import com.tt.xs.miniapp.AppbrandConstant;
import com.tt.xs.miniapp.manager.PkgManager;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.util.IOUtils;

import java.io.File;

public class AppbrandDownloadPath extends AbsAppbrandPath {
    private static final String TAG = "AppbrandDownloadPath";

    /**
     * The directory is resolved from the host application context, so MiniAppManager must be set
     * up before construction.
     */
    public AppbrandDownloadPath() {
        mFile = AppbrandConstant.getDownloadDir(MiniAppManager.getInst().getApplicationContext());
    }

    @Override
    public boolean canRead() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public boolean isCleanable() {
        return true;
    }

    @Override
    public long clear() {
        return clearPreloadAndAsync(mFile);
    }

    private long clearPreloadAndAsync(File file) {
        long result = 0;
        // A missing path or a non-directory yields 0 instead of failing.
        if (null == file || !file.exists() || !file.isDirectory()) {
            return result;
        }

        File[] files = file.listFiles();
        // listFiles returns null on an I/O error, which is treated as nothing to clear.
        if (files == null) {
            return result;
        }
        for (File scanFile : files) {
            if (scanFile.isDirectory()) {
                // Subdirectories are searched but never removed themselves.
                result = result + clearPreloadAndAsync(scanFile);
            } else if (scanFile != null && scanFile.exists()) {
                String fileName = scanFile.getName();
                AppBrandLogger.d(TAG, "scan file name=" + fileName);
                // package types 1 (preload download) and 3 (async download)
                if (PkgManager.isPkgFileName(fileName, 1) || PkgManager.isPkgFileName(fileName, 3)) {
                    // The length is read before deleting, because a deleted file reports 0.
                    result = result + scanFile.length();
                    IOUtils.delete(scanFile);
                }
            }
        }
        return result;
    }
}
