/*
 * Declares the contract for a game runtime that preloads, installs and loads game packages, and
 * receives host lifecycle events, with almost every call keyed by an appId string. Download
 * progress and load outcomes come back through the nested callback interfaces. A running download
 * can be cancelled through the IGameDownloadTask handed to onDownloadStart.
 */
package com.tt.xs.game;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.helium.HeliumApp;

import java.io.File;
import java.util.HashMap;

public interface ITMGRuntime {

    /**
     * Sentinel mode value, kept apart from the two usable preload modes 1 and 2.
     */
    int PRELOAD_MODE_INVALID = -1;

    int PRELOAD_MODE_LAZY = 1;

    int PRELOAD_MODE_LATEST = 2;

    /**
     * Priorities rise from 0 (normal) to 2 (highest); only the four-argument preloadGamePackage
     * overload accepts one.
     */
    int DOWNLOAD_PRIORITY_NORMAL = 0;
    int DOWNLOAD_PRIORITY_HIGH = 1;
    int DOWNLOAD_PRIORITY_HIGHEST = 2;


    boolean isGamePackageDownloaded(String appId);

    boolean onActivityResult(String appId, int requestCode, int resultCode, Intent data);

    boolean onBackPressed(String appId);

    void onGameDestroy(String appId);

    void onGameDisplaySizeChanged(String appId, int width, int height);

    void onGamePaused(String appId);

    void onGameResume(String appId);

    void onGameStart(String appId, HashMap<String, Object> options);

    void onGameViewHide(String appId);

    void onGameViewShow(String appId);

    void onMemoryWarning(String appId, int level);

    void onRequestPermissionsResult(String appId, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    /**
     * The shorter overloads drop the priority, then the mode as well, leaving those values to the
     * implementation.
     */
    void preloadGamePackage(String appId, int mode, int downloadPriority, IPackageDownloadCallback callback);
    void preloadGamePackage(String appId, int mode, IPackageDownloadCallback callback);
    void preloadGamePackage(String appId, IPackageDownloadCallback callback);
    /**
     * Two install forms: a single package file, or separate obb and code files; both report their
     * outcome as a boolean.
     */
    boolean installPkg(String appId, File file, boolean isHeliumApp);
    boolean installPkg(String appId, File obbFile, File codeFile, boolean isHeliumApp);

    boolean installPkgFromAssets(String appId, String assetFilePath, boolean isHeliumApp);
    /**
     * One call reports on two channels: downloadCallback receives package download events, while
     * callback receives the final ready or error result for the game.
     */
    void loadGame(Activity activity, String key, HeliumApp heliumApp, IGameLoadCallback callback, IPackageDownloadCallback downloadCallback, HashMap<String, Object> options);

    interface IGameLoadCallback {
        /**
         * Key constant declared next to onLoadGameReady, whose ext map is keyed by strings.
         */
        String KEY_JS_CONTEXT = "key.js.context";

        void onLoadGameError(String appId, String msg, Throwable e);

        void onLoadGameReady(String appId, HashMap<String, Object> ext);
    }

    interface IGameDownloadTask {
        /**
         * Returns whether cancelling worked; IPackageDownloadCallback has a separate
         * onDownloadCancel event.
         */
        boolean cancel();
    }

    interface IPackageDownloadCallback {

        void onDownloadStart(String appId, IGameDownloadTask task);

        void onDownloadProgress(String appId, int progress);

        void onDownloadSuccess(String appId);

        void onDownloadError(String appId, String msg, Throwable e);

        void onDownloadCancel(String appId);

    }

    /**
     * String keys and a game-type value declared for the string-keyed option maps that onGameStart
     * and loadGame accept.
     */
    String GAME_TYPE_LIVE = "live";

    String KEY_IS_TEST = "isTest";

    String KEY_SCHEMA = "schema";

    String KEY_GAME_TYPE = "gameType";

    String KEY_WIDTH = "width";

    String KEY_HEIGHT = "height";

    String KEY_DEBUG = "debug";

    String KEY_LAUNCH_OPTION = "launchOption";
}
