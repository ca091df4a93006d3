/*
 * Camera frame delivered through an OpenGL OES texture, identified by a texture id plus a surface
 * texture that setSurfaceTexture can replace later.
 */
package com.ss.android.vesdk.frame;

import android.graphics.SurfaceTexture;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

public class TextureFrame extends CameraFrameBase {
    /**
     * Separate from the base field; getSurfaceTexture, setSurfaceTexture and isValid all use this
     * copy.
     */
    private SurfaceTexture mSurfaceTexture;
    private int textureId;

    public TextureFrame(TEFrameSizei frameSize, FrameListener listener, boolean preview,
                        int textureId, SurfaceTexture surfaceTexture) {
        super(TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_OpenGL_OES, frameSize, listener, preview, surfaceTexture);
        this.textureId = textureId;
        this.mSurfaceTexture = surfaceTexture;
    }

    public int getTextureId() {
        return textureId;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public void setSurfaceTexture(SurfaceTexture tex) {
        this.mSurfaceTexture = tex;
    }

    @Override
    public boolean isValid() {
        // Also requires a surface texture, so passing or setting null makes the frame invalid.
        return super.isValid() && mSurfaceTexture != null;
    }
}
