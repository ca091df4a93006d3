package com.helium.minigame.base;

import java.util.HashMap;

/** Stand-in for the Helium mini-game engine (not served): fetches a game's package and starts it. */
public interface IMiniGameResourceManager<G extends IMiniGame, V extends IMiniGameView> {
    void startGame(String gameId, V view, GameLoadCallback callback, HashMap<String, Object> config);

    void clearGameResource(String gameId);

    interface IGamePreloadTask {
    }

    interface GameLoadCallback {
        void onGameLoadSuccess(String gameId, IMiniGame miniGame);

        void onGameLoadError(String gameId, String message, Throwable e);

        void onDownloadStart(String gameId, IGamePreloadTask task);

        void onDownloadingProgress(String gameId, int progress);

        void onDownloadSuccess(String gameId);

        void onDownloadError(String gameId, String message, Throwable e);

        void onDownloadCancel(String gameId);
    }
}
