package com.helium.minigame.base;

import com.helium.game.IGameMessageChannel;

/** Stand-in for the Helium mini-game engine (not served): a loaded game. */
public interface IMiniGame {
    void resume();

    void pause();

    void destroy();

    IMiniGameView getMiniGameView();

    IGameMessageChannel getMessageChannel();
}
