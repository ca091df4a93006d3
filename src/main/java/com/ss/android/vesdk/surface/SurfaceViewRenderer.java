/*
 * Adapts a SurfaceView's holder callbacks onto the SurfaceRenderer events, registering itself with
 * the holder on construction so created, changed and destroyed notifications reach the listeners.
 */
package com.ss.android.vesdk.surface;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceRenderer implements SurfaceHolder.Callback {

    SurfaceView mSurfaceView;

    public SurfaceViewRenderer(int width, int height, SurfaceView surfaceView) {
        super(width, height);
        mSurfaceView = surfaceView;
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (mSurfaceView != null) {
            // Replaces the constructor's width and height with the view's measured size before
            // listeners hear of creation.
            mWidth = mSurfaceView.getWidth();
            mHeight = mSurfaceView.getHeight();
        }
        onSurfaceCreated(surfaceHolder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        onSurfaceChanged(surfaceHolder.getSurface(), format, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        onSurfaceDestroyed(surfaceHolder.getSurface());
    }
}
