/*
 * Common description of a camera output frame: pixel format, frame size, the listener that
 * receives frames, preview and mirror flags, and an optional surface texture. Subclasses fix the
 * pixel format and can tighten isValid, while the nested FrameListener extends the backend
 * listener with a size-change callback.
 */
package com.ss.android.vesdk.frame;

import android.graphics.SurfaceTexture;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;
import com.ss.android.ttvecamera.backend.OutputBackend;

public class CameraFrameBase {
    public boolean visible;
    TECameraFrame.ETEPixelFormat pixelFormat;
    TEFrameSizei frameSize;
    FrameListener listener;
    boolean preview;
    /**
     * Not set by the constructor, so it starts false until setMirrored is called.
     */
    boolean mirrored;
    SurfaceTexture mSurfaceTexture;

    public CameraFrameBase(TECameraFrame.ETEPixelFormat pixelFormat, TEFrameSizei frameSize,
        FrameListener pListener, boolean preview, SurfaceTexture surfaceTexture) {
        this.pixelFormat = pixelFormat;
        this.frameSize = frameSize;
        this.listener = pListener;
        this.preview = preview;
        this.mSurfaceTexture = surfaceTexture;
    }

    public TECameraFrame.ETEPixelFormat getPixelFormat() {
        return pixelFormat;
    }

    public TEFrameSizei getFrameSize() {
        return frameSize;
    }

    public FrameListener getListener() {
        return listener;
    }

    public boolean isPreview() {
        return preview;
    }

    /**
     * A frame is valid only with a non-null size whose sides are both positive and a listener,
     * e.g. 1280x720 passes and 0x720 fails; the surface texture is not checked here.
     */
    public boolean isValid() {
        return frameSize != null && frameSize.width > 0 && frameSize.height > 0 && null != listener;
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public void setMirrored(boolean m) {
        this.mirrored = m;
    }


    public interface FrameListener extends OutputBackend.FrameListener {
        @Override
        void onFrame(TECameraFrame frame);

        void onSizeChanged(TEFrameSizei size);

        @Override
        void onTexture(SurfaceTexture surfaceTexture);
    }
}
