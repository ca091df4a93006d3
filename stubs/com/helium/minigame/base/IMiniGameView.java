package com.helium.minigame.base;

/** Stand-in for the Helium mini-game engine (not served): the view a game draws on. */
public interface IMiniGameView {
    void onShow();

    void onHide();
}
