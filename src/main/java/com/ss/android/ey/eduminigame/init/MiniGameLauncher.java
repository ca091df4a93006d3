/*
 * Loads a mini game by id into a given SurfaceView through a resource manager created with the
 * launcher, and reports the outcome to a ResultCallback. startGame records the id and surface,
 * makes the surface visible, then hands the load to the manager along with an anonymous callback.
 * On load success the game is stored, its message channel is bound and loaded is set, unless
 * onDestroy ran first. Load and download errors go to the caller's onError, but only a load error
 * also deletes the game's sandbox user files. Other download events are only logged.
 */
package com.ss.android.ey.eduminigame.init;

import android.content.ContextWrapper;
import android.view.SurfaceView;
import android.view.View;

import com.helium.game.IGameMessageChannel;
import com.helium.minigame.SimpleMiniGame;
import com.helium.minigame.SimpleMiniGameResourceManager;
import com.helium.minigame.SurfaceMiniGameView;
import com.helium.minigame.base.IMiniGame;
import com.helium.minigame.base.IMiniGameResourceManager;
import com.dallaren.android.log.LogDelegator;
import com.ss.android.ey.eduminigame.sandbox.SandboxCacheCleaner;
import com.ss.android.ey.eduminigame.callback.ResultCallback;

import java.util.HashMap;

public class MiniGameLauncher extends MiniGameBase {
    public volatile boolean loaded = false;
    public MiniGameLauncher(ContextWrapper contextWrapper) {
        super(contextWrapper);
        miniGameResourceManager = new SimpleMiniGameResourceManager(contextWrapper);
    }

    public void startGame(String gameId, SurfaceView surfaceView, int width, int height, final HashMap<String, Object> config, final ResultCallback callback) {
        this.gameId = gameId;
        this.mSurfaceView = surfaceView;
        // surfaceView must not be null, because it is dereferenced here before any load starts.
        mSurfaceView.setVisibility(View.VISIBLE);
        miniGameResourceManager.startGame(this.gameId, new SurfaceMiniGameView(surfaceView), new IMiniGameResourceManager.GameLoadCallback() {
            @Override
            public void onGameLoadSuccess(String gameId, IMiniGame miniGame) {
                // The cast to SimpleMiniGame throws ClassCastException if the manager delivers any
                // other IMiniGame type.
                onGameLoaded(gameId, (SimpleMiniGame) miniGame);
            }

            public void onGameLoaded(String gameId, SimpleMiniGame miniGame) {
                LogDelegator.INSTANCE.d("MiniGameBase", "Load game "+ gameId + "success");
                // If the launcher was destroyed during loading, the game is not stored, loaded
                // stays false and the caller's callback never hears of success.
                if (isDestroyed) {
                    return;
                }

                MiniGameLauncher.this.miniGame = miniGame;
                if (MiniGameLauncher.this.miniGame != null) {
                    MiniGameLauncher.this.bindMessageChannel(MiniGameLauncher.this.miniGame.getMessageChannel());
                }
                // Set last, after the game is stored and its channel is bound.
                MiniGameLauncher.this.loaded = true;
                if (callback != null) {
                    callback.onSuccess(gameId);
                }
            }

            @Override
            public void onGameLoadError(String gameId, String message, Throwable e) {
                e.printStackTrace();
                LogDelegator.INSTANCE.d("MiniGameBase", "onGameLoadError: " + gameId + " : " + message + ", error=" + e.getMessage());
                if (callback != null) {
                    callback.onError(gameId, message, e);
                }
                // Runs after the caller is notified and uses the base context of the launcher's
                // wrapper; download errors skip this cleanup.
                SandboxCacheCleaner.INSTANCE.deleteUserFile(contextWrapper.getBaseContext(), gameId);
            }

            @Override
            public void onDownloadStart(String gameId, IMiniGameResourceManager.IGamePreloadTask task) {
                LogDelegator.INSTANCE.d("MiniGameBase", "onDownloadStart: " + gameId);

            }

            @Override
            public void onDownloadingProgress(String gameId, int progress) {
                LogDelegator.INSTANCE.d("MiniGameBase", "onDownloadingProgress: " + gameId + " progress: " +progress);

            }

            @Override
            public void onDownloadSuccess(String gameId) {
                LogDelegator.INSTANCE.d("MiniGameBase", "onDownloadSuccess: " + gameId);
            }

            @Override
            public void onDownloadError(String gameId, String message, Throwable e) {
                e.printStackTrace();
                LogDelegator.INSTANCE.d("MiniGameBase", "onDownloadError: " + gameId + " : " + message + ", error=" + e.getMessage());
                if (callback != null) {
                    callback.onError(gameId, message, e);
                }
            }

            @Override
            public void onDownloadCancel(String gameId) {
                LogDelegator.INSTANCE.d("MiniGameBase", "onDownloadCancel: " + gameId);
            }
        }, config);
    }

    public IGameMessageChannel getMessageChannel() {
        // Returns null until a load has stored a game, and keeps returning null for a launcher
        // destroyed mid-load.
        if (miniGame == null) {
            return null;
        }
        return miniGame.getMessageChannel();
    }
}
