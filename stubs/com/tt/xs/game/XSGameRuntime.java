/*
 * Stand-in for the mini-app SDK's game runtime (com.tt.xs.game.XSGameRuntime; the tree's copy needs the SDK core,
 * PkgManager and MiniAppPreloadManager, which no file holds). Only the members GamePackageManager calls: no game
 * package is ever stored, and a preload reports a download error, since the engine is not in the build.
 */
package com.tt.xs.game;

public class XSGameRuntime {

    public boolean isGamePackageDownloaded(String appId) {
        return false;
    }

    public void preloadGamePackage(String appId, ITMGRuntime.IPackageDownloadCallback callback) {
        if (callback != null) {
            callback.onDownloadError(appId, "mini-game engine not in the build", new UnsupportedOperationException(appId));
        }
    }
}
