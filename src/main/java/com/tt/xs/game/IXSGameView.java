/*
 * Declares the per-game view contract: create, start, resume, pause and destroy a game, show or
 * hide its view, and take activity result, permission, display-size, memory and back-press events
 * without an appId.
 */
package com.tt.xs.game;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.HashMap;

public interface IXSGameView {

    void createGame(HashMap<String, Object> params);

    void startGame();

    void resumeGame();

    void pauseGame();

    void destroyGame();

    void showGameView();

    void hideGameView();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onDisplaySizeChanged(int width, int height);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onMemoryWarning(int level);

    boolean onBackPressed();
}
