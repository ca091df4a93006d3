package com.helium.game;

import org.json.JSONObject;

/**
 * Stand-in for the Helium mini-game engine (not served): the channel between a running game and
 * the host. The game posts numbered messages; the host's handlers answer through the callback.
 */
public interface IGameMessageChannel {
    void addGameMessageHandler(IGameMessageHandler handler);

    void removeGameMessageHandler(IGameMessageHandler handler);

    interface IGameMessageHandler {
        void onGameMessage(int message, JSONObject para, IGameMessageCallback callback);

        void onGameSetMessageHandler(boolean set);
    }

    interface IGameMessageCallback {
        void onSuccess(int eventId, JSONObject result);

        void onError(int eventId, JSONObject result, Throwable error);
    }
}
