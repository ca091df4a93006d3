/*
 * Delivers frames as an OES texture. The camera writes into the config's SurfaceTexture, and each
 * frame-available callback reads the texture's transform and timestamp into a TECameraFrame for
 * deliverFrame. configure chooses the size and attaches that callback, configureFromMap supplies
 * the sizes the device offers for SurfaceTexture, and recreateSurface swaps in a new texture on
 * the same texture id.
 */
package com.ss.android.ttvecamera.backend;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ss.android.ttvecamera.CameraController;
import com.ss.android.ttvecamera.CameraUtils;
import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.List;

public class SurfaceTextureBackend extends OutputBackend {
    SurfaceTexture mSurfaceTexture;
    Surface mSurface;
    int textureId;
    /**
     * Reused for every frame; getTransformMatrix overwrites it before each frame is built.
     */
    float[] transformMatrix = new float[16];

    public SurfaceTextureBackend(OutputController.Config config, CameraController controller) {
        super(config, controller);
        mSurfaceTexture = config.mSurfaceTexture;
        textureId = config.textureId;
        // The texture from the config must be non-null; this Surface is what getSurface hands out.
        mSurface = new Surface(mSurfaceTexture);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public int configure(List<TEFrameSizei> supportSizes, TEFrameSizei requestSize) {
        if (supportSizes != null && supportSizes.size() > 0) {
            frameSize = CameraUtils.getClosestSize(supportSizes, requestSize);
        }
        // Camera frames written to the texture take this size.
        mSurfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height);

        SurfaceTexture.OnFrameAvailableListener frameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                if (cameraController == null) {
                    return;
                }
                surfaceTexture.getTransformMatrix(transformMatrix);

                // Uses the texture's own timestamp, unlike the wall-clock stamp of the reader
                // backends.
                TECameraFrame frame = new TECameraFrame(frameSize.width, frameSize.height, surfaceTexture.getTimestamp());
                frame.initTextureFrame(textureId, cameraController.getFrameRotation(), transformMatrix, pixelFormat, cameraController.getFacing());
                deliverFrame(frame);
            }
        };
        setFrameListener(frameAvailableListener);
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int configureFromMap(@NonNull StreamConfigurationMap map, TEFrameSizei requestSize) {
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        List<TEFrameSizei> previewSizes = toFrameSizes(sizes);
        int ret = configure(previewSizes, requestSize);
        return ret;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    @Override
    public Surface getSurface() {
        return mSurface;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void release() {
        super.release();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    private void setFrameListener(@NonNull SurfaceTexture.OnFrameAvailableListener listener) {
        // From Lollipop the callback is posted to the controller's handler; before that only the
        // overload without a handler exists.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSurfaceTexture.setOnFrameAvailableListener(listener, cameraController.getHandler());
        } else {
            mSurfaceTexture.setOnFrameAvailableListener(listener);
        }
    }

    @Override
    public void recreateSurface(){
        if (mSurface != null) {
            mSurface.release();
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
        }
        // The new texture has no frame listener or buffer size, so configure must run again before
        // frames arrive; after release the onTexture call goes to the no-op listener.
        mSurfaceTexture = new SurfaceTexture(textureId);
        mSurface = new Surface(mSurfaceTexture);
        listener.onTexture(mSurfaceTexture);
    }
}
