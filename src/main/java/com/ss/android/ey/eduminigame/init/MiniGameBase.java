/*
 * Holds one running mini game and its resource manager, and forwards host lifecycle events to the
 * game. Each forward is skipped while miniGame is still null, so calls made before a subclass
 * stores a loaded game have no effect. Messages the game sends over its channel go to
 * BridgeManager together with the stored context wrapper. onDestroy marks the instance destroyed,
 * detaches the handler, destroys the game and clears the resources cached for gameId.
 */
package com.ss.android.ey.eduminigame.init;

import android.content.ContextWrapper;
import android.view.SurfaceView;

import com.helium.game.IGameMessageChannel;
import com.helium.minigame.base.IMiniGame;
import com.helium.minigame.base.IMiniGameResourceManager;
import com.helium.minigame.base.IMiniGameView;
import com.dallaren.android.log.LogDelegator;
import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.callback.GameEventListener;

import org.json.JSONObject;

public abstract class MiniGameBase {
    public IMiniGameResourceManager miniGameResourceManager;

    /**
     * Volatile so that a game stored from a load callback is seen by the thread that later pauses
     * or destroys it.
     */
    public volatile IMiniGame miniGame;
    public ContextWrapper contextWrapper;
    public volatile boolean isDestroyed = false;
    public String gameId;
    public SurfaceView mSurfaceView;

    MiniGameBase(ContextWrapper contextWrapper) {
        this.contextWrapper = contextWrapper;

    }

    private GameEventListener listener = null;
    public void setListener(GameEventListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        if (miniGame != null) {
            miniGame.resume();
        }
    }

    public void onPause() {
        if (miniGame != null) {
            miniGame.pause();
        }
    }

    public void onStart() {
    }

    public void onStop() {
        if (miniGame != null) {
            IMiniGameView miniGameView = miniGame.getMiniGameView();
            if (miniGameView != null) {
                miniGameView.onHide();
            }
        }
    }

    public void onShow() {

        if (miniGame != null) {
            IMiniGameView miniGameView = miniGame.getMiniGameView();
            if (miniGameView != null) {
                miniGameView.onShow();
            }
        }
    }

    public void onDestroy() {
        // Set before anything else so that a load finishing later can see it and skip storing the
        // game.
        isDestroyed = true;
        if (miniGame != null) {
            if (miniGame.getMessageChannel() != null) {
                // Removal uses the same final handler instance that bindMessageChannel added, so
                // the two calls match.
                miniGame.getMessageChannel().removeGameMessageHandler(gameMessageHandler);
            }
            miniGame.destroy();
        }
        if (miniGameResourceManager != null) {
            miniGameResourceManager.clearGameResource(gameId);
        }
    }

    protected void bindMessageChannel(IGameMessageChannel channel) {
        // With a null channel the game gets no handler, so its messages are not bridged.
        if (channel == null) {
            return;
        }
        channel.addGameMessageHandler(this.gameMessageHandler);

    }

    private final IGameMessageChannel.IGameMessageHandler gameMessageHandler = new IGameMessageChannel.IGameMessageHandler() {
        @Override
        public void onGameMessage(int message, JSONObject para, IGameMessageChannel.IGameMessageCallback callback) {
            LogDelegator.INSTANCE.d("MiniGameBase", "received message with id:" + message + ", para: " + para);
            BridgeManager.INSTANCE.invokeBridge(contextWrapper, message, para, callback);
        }

        @Override
        public void onGameSetMessageHandler(boolean bSet) {

        }
    };


    public IMiniGameResourceManager getMiniGameResourceManager() {
        return this.miniGameResourceManager;
    }
}
