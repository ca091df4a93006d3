/*
 * Tracks a drawing surface and its size and forwards each lifecycle event to every registered
 * listener. isChanged reports whether the last onSurfaceChanged saw a new size or a surface other
 * than the one stored at creation.
 */
package com.ss.android.vesdk.surface;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.ss.android.vesdk.CallbackList;

public class SurfaceRenderer implements SurfaceListener {

    int mWidth;
    int mHeight;
    Surface mSurface;
    boolean changed;
    private CallbackList<SurfaceListener> listeners = new CallbackList<>();

    public SurfaceRenderer() {
    }

    public SurfaceRenderer(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public boolean addListener(@NonNull SurfaceListener listener) {
        // Null listeners are refused and false is returned.
        if (listener != null) return listeners.add(listener);
        return false;
    }

    public boolean removeListener(SurfaceListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void onSurfaceCreated(Surface s) {
        mSurface = s;
        changed = false;

        for (SurfaceListener listener : listeners.getCallbacks()) {
            listener.onSurfaceCreated(mSurface);
        }
    }

    @Override
    public void onSurfaceChanged(Surface s, int format, int width, int height) {
        // With a stored 720x1280, a call with 1080x1920 sets changed and records the new size,
        // while a repeat of that call clears it; the stored surface is only replaced in
        // onSurfaceCreated, so a different surface here keeps changed true.
        if (mWidth != width || mHeight != height || s != mSurface) {
            changed = true;
            mWidth = width;
            mHeight = height;
        } else {
            changed = false;
        }

        for (SurfaceListener listener : listeners.getCallbacks()) {
            listener.onSurfaceChanged(s, format, width, height);
        }
    }

    @Override
    public void onSurfaceDestroyed(Surface s) {
        for (SurfaceListener listener : listeners.getCallbacks()) {
            listener.onSurfaceDestroyed(s);
        }
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public boolean isChanged() {
        return changed;
    }
}
