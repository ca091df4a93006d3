package com.helium.minigame;

import android.view.SurfaceView;
import android.view.View;

import com.helium.minigame.base.IMiniGameView;

/** Stand-in for the Helium mini-game engine (not served): a game view on a SurfaceView; nothing is drawn. */
public class SurfaceMiniGameView implements IMiniGameView {
    private final SurfaceView surfaceView;

    public SurfaceMiniGameView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onShow() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        surfaceView.setVisibility(View.INVISIBLE);
    }
}
