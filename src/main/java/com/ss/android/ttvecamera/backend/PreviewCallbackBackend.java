/*
 * Delivers frames from the legacy Camera preview callback. configure chooses a size, sizes the
 * config's SurfaceTexture and builds a callback that wraps each NV21 buffer in a TECameraFrame and
 * returns the buffer to the camera. allocateBuffers gives byte arrays sized for that frame size,
 * and the callback skips early frames whose sampled bytes are all the same. getPreviewCallback
 * returns null until configure has run.
 */
package com.ss.android.ttvecamera.backend;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import com.ss.android.ttvecamera.CameraController;
import com.ss.android.ttvecamera.CameraUtils;
import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.List;

public class PreviewCallbackBackend extends OutputBackend {
    private static final String TAG = "a";
    Camera.PreviewCallback previewCallback;
    private int checkCount = 0;
    private SurfaceTexture mSurfaceTexture;

    public PreviewCallbackBackend(OutputController.Config config, CameraController controller) {
        super(config, controller);
        mSurfaceTexture = config.mSurfaceTexture;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public int configure(List<TEFrameSizei> supportSizes, TEFrameSizei requestSize) {
        if (supportSizes != null && supportSizes.size() > 0) {
            frameSize = CameraUtils.getClosestSize(supportSizes, requestSize);
        }
        // Needs a non-null texture from the config.
        mSurfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height);
        previewCallback = new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (hasFrameChanged(data)) {
                    TECameraFrame frameApi18 = new TECameraFrame(frameSize.width,
                            frameSize.height, System.currentTimeMillis() * 1000);
                    frameApi18.initBufferFrame(data, cameraController.getFrameRotation(),
                            TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_NV21,
                            cameraController.getCameraSettings().mFacing);
                    deliverFrame(frameApi18);
                }
                // Whether or not the frame was delivered, the buffer is queued back so the camera
                // can reuse it for a later frame.
                if (camera != null) {
                    camera.addCallbackBuffer(data);
                }
            }
        };
        return 0;
    }

    public byte[][] allocateBuffers(int bytes) {
        int width = frameSize.width;
        int height = frameSize.height;
        int bytesPixel = 3;
        // NV21 takes 1.5 bytes per pixel; e.g. 1280 by 720 gives 921600 * 3 / 2 = 1382400 bytes
        // per buffer, and the argument sets how many buffers are made.
        int bufferSize = width * height * bytesPixel / 2;
        return new byte[bytes][bufferSize];
    }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            return mSurfaceTexture;
        }

        @Override
        public Surface getSurface() {
            return null;
        }

        @Override
        public void recreateSurface() {
        }

        public Camera.PreviewCallback getPreviewCallback() {
            return previewCallback;
        }

    /* for the first frames, reports false when all sampled Y and UV bytes are equal */
    private boolean hasFrameChanged(byte[] data) {
        boolean bSet = false;
        int dataLen = data != null ? data.length : 0;
        if (dataLen <= 0 || frameSize == null) {
            return true;
        }
        // Only the first three calls sample; checkCount rises even when a frame is rejected, so
        // from the fourth call on every frame passes.
        if (checkCount < 3) {
            checkCount++;
            final int pxTotal = frameSize.width * frameSize.height;
            // 300 samples are spread over the Y plane, with half that stride over the UV plane;
            // e.g. 1280 by 720 gives step 3072 and uvStep 1536, with last samples at 918528 and
            // 921600 + 459264.
            final int step = pxTotal / 300;
            final int uvStart = pxTotal;
            final int uvStep = step / 2;
            byte y = data[0];
            byte uv = data[uvStart];
            for (int i = 0; i < 300; i++) {
                if (y != data[i * step] || uv != data[uvStart + i * uvStep]) {
                    bSet = true;
                    break;
                }
            }
            if (!bSet) return bSet;
        }
        return true;
    }

    @Override
    public int getType() {
        return 4;
    }
}
