package com.helium.minigame;

import com.helium.game.IGameMessageChannel;
import com.helium.minigame.base.IMiniGame;
import com.helium.minigame.base.IMiniGameView;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Helium mini-game engine (not served): a game whose package the resource manager
 * unpacked. No script runs; {@link #postMessageFromGame} is what the game's
 * script would send, and reaches the host's handlers on the channel.
 */
public class SimpleMiniGame implements IMiniGame, IGameMessageChannel {
    private final IMiniGameView view;
    private final CopyOnWriteArrayList<IGameMessageHandler> handlers = new CopyOnWriteArrayList<>();
    private boolean running = true;
    private boolean destroyed;

    SimpleMiniGame(String gameId, IMiniGameView view) {
        this.view = view;
    }

    /** The game's script sends a message to the host; returns false when no handler takes it. */
    public boolean postMessageFromGame(int message, JSONObject para, IGameMessageCallback callback) {
        if (destroyed || handlers.isEmpty()) {
            return false;
        }
        for (IGameMessageHandler h : handlers) {
            h.onGameMessage(message, para, callback);
        }
        return true;
    }

    @Override
    public void resume() {
        running = true;
    }

    @Override
    public void pause() {
        running = false;
    }

    @Override
    public void destroy() {
        destroyed = true;
        handlers.clear();
    }

    @Override
    public IMiniGameView getMiniGameView() {
        return view;
    }

    @Override
    public IGameMessageChannel getMessageChannel() {
        return destroyed ? null : this;
    }

    @Override
    public void addGameMessageHandler(IGameMessageHandler handler) {
        handlers.addIfAbsent(handler);
        handler.onGameSetMessageHandler(true);
    }

    @Override
    public void removeGameMessageHandler(IGameMessageHandler handler) {
        if (handlers.remove(handler)) {
            handler.onGameSetMessageHandler(false);
        }
    }
}
