/*
 * Bridges a host game interface to the mini-app runtime. Package checks, preloads and installs go
 * to PkgManager and MiniAppPreloadManager, while lifecycle and system events are routed by app id
 * to the XSGameView that XSGameManager holds for that id. loadGame builds the shared state for an
 * id: a MiniAppContext registered with MiniAppManager and a game view registered with
 * XSGameManager. onGameDestroy removes both, and loadGame calls it first, so loading the same id
 * again replaces its earlier context and view. Apart from onGameDestroy, which also clears the
 * context, the event methods do nothing, or return false, when no view is registered for the id.
 */
package com.tt.xs.game;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.helium.Helium;
import com.helium.HeliumApp;
import com.tt.xs.game.utils.ExtrasUtils;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.manager.AppInfoManager;
import com.tt.xs.miniapp.manager.MiniAppPreloadManager;
import com.tt.xs.miniapp.manager.PkgManager;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.EventHelper;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.appbase.listener.MiniAppPreloadStateListener;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.entity.MicroSchemaEntity;
import com.tt.xs.miniapphost.host.HostDependManager;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class XSGameRuntime implements ITMGRuntime {

    public static final String TAG = "XSGameRuntime";

    public XSGameRuntime() {
    }

    /**
     * True when PkgManager reports a valid package for this id, checked against the application
     * context held by MiniAppManager.
     */
    public boolean isGamePackageDownloaded(String appId) {
        return PkgManager.hasValidPkg(MiniAppManager.getInst().getApplicationContext(),
                appId);
    }

    /**
     * Uses priority level 0, then the three-argument overload adds download mode -1, so both
     * shorter overloads end in the four-argument version.
     */
    public void preloadGamePackage(String appId, IPackageDownloadCallback callback) {
        preloadGamePackage(appId, 0, callback);
    }

    public void preloadGamePackage(String appId, int priorityLevel, IPackageDownloadCallback callback) {
        preloadGamePackage(appId, priorityLevel, -1, callback);
    }

    public void preloadGamePackage(String appId, int priorityLevel, int downloadMode, final IPackageDownloadCallback callback) {
        // Adapts preload-state events to the download callback: start, cancel, progress, finish
        // and fail are forwarded, while stop and resume are dropped. The type value 5 is the same
        // one loadGame stores on AppInfoEntity. Every forward checks the callback, so a null
        // callback lets the preload run with no notifications.
        MiniAppPreloadManager.preload(appId, 5, priorityLevel, downloadMode, new MiniAppPreloadStateListener() {
            @Override
            public void onPreloadStart(String appId) {
                if (callback != null) {
                    callback.onDownloadStart(appId, new IGameDownloadTask() {
                        @Override
                        public boolean cancel() {
                            // cancelling the package download is not supported
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onPreloadStop(String appId) {

            }

            @Override
            public void onPreloadCancel(String appId) {
                if (callback != null) {
                    callback.onDownloadCancel(appId);
                }
            }

            @Override
            public void onPreloadResume(String appId) {

            }

            @Override
            public void onPreloadProgress(String appId, int progress) {
                if (callback != null) {
                    callback.onDownloadProgress(appId, progress);
                }
            }

            @Override
            public void onPreloadFinish(String appId) {
                if (callback != null) {
                    callback.onDownloadSuccess(appId);
                }
            }

            @Override
            public void onPreloadFail(String appId, String msg) {
                if (callback != null) {
                    // The fail event carries only a message, so a new RuntimeException with no
                    // message is built to fill the Throwable argument.
                    callback.onDownloadError(appId, msg, new RuntimeException());
                }
            }
        });
    }

    /**
     * Installs the bundled package with the fourth argument fixed to false; only return codes 0
     * and 1 count as success, and any other code yields false.
     */
    public boolean installPkgFromAssets(String appId, String licenseId, boolean multiGame) {
        int ret = PkgManager.installPkgFromAssets(MiniAppManager.getInst().getApplicationContext(), appId, licenseId, false, multiGame);
        return ret == 0 || ret == 1;
    }

    /**
     * Same call shape and success rule as installPkgFromAssets: return codes 0 and 1 map to true.
     */
    public boolean installPkg(String appId, File pkgFile, boolean multiGame) {
        int ret = PkgManager.installPkg(MiniAppManager.getInst().getApplicationContext(), appId, pkgFile, false, multiGame);
        return ret == 0 || ret == 1;
    }

    /**
     * Passes encryptPkgFile as the package to install and keeps the same 0-or-1 success rule.
     */
    public boolean installPkg(String appId, File file, File encryptPkgFile, boolean multiGame) {
        int ret = PkgManager.installPkg(MiniAppManager.getInst().getApplicationContext(), appId, encryptPkgFile, false, multiGame);
        return ret == 0 || ret == 1;
    }

    /**
     * The order matters: the size read from the width and height extras is applied before the game
     * starts, and only then is the view shown.
     */
    public void onGameStart(String appId, HashMap<String, Object> extras) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.onDisplaySizeChanged(ExtrasUtils.getInt(extras, "width"), ExtrasUtils.getInt(extras, "height"));
            gameView.startGame();
            gameView.showGameView();
        }
    }

    public void onGamePaused(String appId) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.pauseGame();
        }
    }

    public void onGameResume(String appId) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.resumeGame();
        }
    }

    public void onGameViewShow(String appId) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.showGameView();
        }
    }

    public void onGameViewHide(String appId) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.hideGameView();
        }
    }

    /**
     * Teardown has two independent halves. The view is hidden, destroyed and removed from
     * XSGameManager, and then the MiniAppContext is destroyed and removed from MiniAppManager. The
     * second half runs even when no view exists for the id.
     */
    public void onGameDestroy(String appId) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.hideGameView();
            gameView.destroyGame();
            XSGameManager.getInstance().unregisterGameView(appId);
        }
        MiniAppContext context = MiniAppManager.getInst().getMiniAppContext(appId);
        if (context != null) {
            context.onDestroy();
            MiniAppManager.getInst().unregisterMiniAppContext(appId);
        }
    }

    public void onGameDisplaySizeChanged(String appId, int width, int height) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.onDisplaySizeChanged(width, height);
        }
    }

    /**
     * Returns the view's answer so the host knows whether the game consumed the back press; false
     * when no view exists leaves the press to the host.
     */
    public boolean onBackPressed(String appId) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            return gameView.onBackPressed();
        }
        return false;
    }

    /**
     * Returns false when no view exists for the id, leaving the result for the host to handle.
     */
    public boolean onActivityResult(String appId, int requestCode, int resultCode, Intent data) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            return gameView.onActivityResult(requestCode, resultCode, data);
        }
        return false;
    }

    public void onRequestPermissionsResult(String appId, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onMemoryWarning(String appId, int level) {
        XSGameView gameView = XSGameManager.getInstance().getGameView(appId);
        if (gameView != null) {
            gameView.onMemoryWarning(level);
        }
    }

    /**
     * Starts a game for an id in a fixed order. It resolves the schema and load flags, tears down
     * any previous session for the id, and registers and configures a fresh MiniAppContext. It
     * then creates, registers and wires an XSGameView before createGame runs. A null launchParams
     * is replaced by an empty map, so the lookups below see missing keys instead of null.
     */
    public void loadGame(Activity activity, String appId, HeliumApp heliumApp, final IGameLoadCallback callback,
                         final IPackageDownloadCallback downloadCallback, HashMap<String, Object> launchParams) {
        if (launchParams == null) {
            launchParams = new HashMap<>();
        }
        // A non-empty schema in launchParams wins: its parsed app id overrides the appId argument,
        // and the game is marked as loaded from that schema. Without one, a sslocal microgame
        // schema is built from appId.
        String schema = ExtrasUtils.getString(launchParams, "schema");
        boolean useInsidePkg = false;
        boolean loadFromSchema = true;
        boolean isLiveStream = "live".equals(launchParams.get("gameType"));
        if (!TextUtils.isEmpty(schema)) {
            MicroSchemaEntity microSchemaEntity = MicroSchemaEntity.parseFromSchema(schema);
            appId = microSchemaEntity.getAppId();
            useInsidePkg = false;
            loadFromSchema = true;
        } else {
            // isTest selects the LATEST version type instead of CURRENT and skips the host's
            // inside-package query, which leaves useInsidePkg false. launchOption, when present,
            // travels in the schema's custom fields under the key extra.
            boolean isTest = ExtrasUtils.getBoolean(launchParams, "isTest");
            MicroSchemaEntity.VersionType versionType = isTest ? MicroSchemaEntity.VersionType.LATEST : MicroSchemaEntity.VersionType.CURRENT;
            HashMap<String, Object> customParams = new HashMap<>();
            JSONObject launchOption = ExtrasUtils.getJSONObject(launchParams, "launchOption");
            if (launchOption != null) {
                customParams.put("extra", launchOption);
            }
            schema = new MicroSchemaEntity.Builder()
                    .protocol("sslocal")
                    .host(MicroSchemaEntity.Host.MICROGAME)
                    .appId(appId)
                    .versionType(versionType)
                    .customFields(customParams)
                    .build()
                    .toSchema();
            if (!isTest) {
                useInsidePkg = HostDependManager.getInst().isUseInsidePkg(appId);
            }
            loadFromSchema = false;
        }
        // Any earlier view and context for this id are cleared first, so the registrations below
        // start from an empty slot. A throw during teardown is logged, and the load goes on.
        try {
            onGameDestroy(appId);
        } catch (Throwable t) {
            AppBrandLogger.e(TAG, t);
        }
        // The context is registered and fully configured before the view receives it through
        // setMiniAppContext.
        MiniAppContext context = new MiniAppContext();
        MiniAppManager.getInst().registerMiniAppContext(appId, context);
        context.setUseInsidePkg(useInsidePkg);
        context.setLoadFromSchema(loadFromSchema);
        AppInfoEntity appInfo = AppInfoManager.generateInitAppInfo(schema);
        // This is the same type value 5 that preloadGamePackage passes to the preload manager.
        appInfo.type = 5;
        context.setSchema(schema);
        context.setAppInfo(appInfo);
        context.setCurrentActivity(activity);
        try {
            XSGameView gameView = new XSGameView();
            XSGameManager.getInstance().registerGameView(appId, gameView);
            // A gameType of live picks the LiveStream audio interface; any other value, or no
            // value, picks Default.
            gameView.setHeliumApp(heliumApp, isLiveStream ? Helium.AudioInterfaceType.LiveStream : Helium.AudioInterfaceType.Default);
            gameView.setMiniAppContext(context);
            // The listener splits events between the two callbacks: download events go to
            // downloadCallback, and load-ready or load-error go to callback, each skipped when its
            // target is null. It is attached before createGame so it is in place while the game is
            // created.
            gameView.setGameListener(new XSGameListener() {
                @Override
                public void onDownloadStart(String appId, IGameDownloadTask task) {
                    if (downloadCallback != null) {
                        downloadCallback.onDownloadStart(appId, new IGameDownloadTask() {
                            @Override
                            public boolean cancel() {
                                // cancelling the package download is not supported
                                return false;
                            }
                        });
                    }
                }

                @Override
                public void onDownloadError(String appId, String errMsg, Throwable throwable) {
                    if (downloadCallback != null) {
                        // A null throwable is replaced by a bare RuntimeException, so the host
                        // receives a non-null Throwable with the message.
                        if (throwable == null) {
                            throwable = new RuntimeException();
                        }
                        downloadCallback.onDownloadError(appId, errMsg, throwable);
                    }
                }

                @Override
                public void onDownloadCancel(String appId) {
                    if (downloadCallback != null) {
                        downloadCallback.onDownloadCancel(appId);
                    }
                }

                @Override
                public void onDownloadProgress(String appId, int currProgress) {
                    if (downloadCallback != null) {
                        downloadCallback.onDownloadProgress(appId, currProgress);
                    }
                }

                @Override
                public void onDownloadSuccess(String appId) {
                    if (downloadCallback != null) {
                        downloadCallback.onDownloadSuccess(appId);
                    }
                }

                @Override
                public void onLoadGameReady(String appId, HashMap<String, Object> extras) {
                    if (callback != null) {
                        callback.onLoadGameReady(appId, extras);
                    }
                }

                @Override
                public void onLoadGameError(String appId, String errMsg, Throwable throwable) {
                    if (callback != null) {
                        if (throwable == null) {
                            throwable = new RuntimeException();
                        }
                        callback.onLoadGameError(appId, errMsg, throwable);
                    }
                }
            });
            gameView.createGame(launchParams);
        } catch (Throwable t) {
            AppBrandLogger.e(TAG, t);
            EventHelper.mpInitResult(appInfo, 0L, "fail", Log.getStackTraceString(t));
            throw t;
        }
    }

}
