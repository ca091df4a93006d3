/*
 * Base class for the frame outputs. It holds the size, pixel format, listener and controller taken
 * from an OutputController.Config, and gives subclasses deliverFrame to pass finished frames to
 * the listener. Subclasses choose a size in configure and expose the Surface or SurfaceTexture the
 * camera writes into.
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
import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.ArrayList;
import java.util.List;

public abstract class OutputBackend {
    /* size for camera */
    TEFrameSizei frameSize = new TEFrameSizei();
    /* pixel format for camera */
    TECameraFrame.ETEPixelFormat pixelFormat;
    /* whether support preview */
    boolean previewEnabled = true;
    /* frame listener */
    FrameListener listener;
    /* Camera controller */
    CameraController cameraController;
    /**
     * Number of image readers asked for; OutputController picks the multi-reader backend when it
     * is above 0.
     */
    public int readerCount = 1;

    public OutputBackend(OutputController.Config config, CameraController controller) {
        pixelFormat = config.pixelFormat;
        listener = config.listener;
        // Replaces the default instance above; configure only changes it when given candidate
        // sizes.
        frameSize = config.frameSize;
        cameraController = controller;
        previewEnabled = config.previewEnabled;
        readerCount = config.readerCount;
    }

    public abstract int configure(List<TEFrameSizei> supportSizes, TEFrameSizei requestSize);

    public abstract Surface getSurface();

    public abstract int getType();

    public abstract SurfaceTexture getSurfaceTexture();

    public abstract void recreateSurface();

    public boolean isPreview() {
        return previewEnabled;
    }

    public TEFrameSizei getFrameSize() {
        return frameSize;
    }

    public void deliverFrame(TECameraFrame frame) {
        if (listener != null) {
            listener.onFrame(frame);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static List<TEFrameSizei> toFrameSizes(Size[] values) {
        List<TEFrameSizei> frameSizes = new ArrayList<>();
        for (Size size : values) {
            frameSizes.add(new TEFrameSizei(size.getWidth(), size.getHeight()));
        }
        return frameSizes;
    }

    public int configureFromMap(@NonNull StreamConfigurationMap map, TEFrameSizei frameSizei) {
        // Returned by backends that do not read a StreamConfigurationMap, such as the
        // preview-callback one.
        return -1;
    }

    public void release() {
        // A no-op listener instead of null keeps deliverFrame and onTexture calls made after
        // release from reaching the old listener or throwing.
        listener = emptyListener;
    }

    private FrameListener emptyListener = new FrameListener() {
        @Override
        public void onFrame(TECameraFrame frame) {
        }

        @Override
        public void onTexture(SurfaceTexture surfaceTexture) {
        }
    };

    /**
     * Only the multi-reader backend returns an array; single-output backends expose getSurface
     * instead.
     */
    public Surface[] getSurfaces() {
        return null;
    }

    public interface FrameListener {
        void onFrame(TECameraFrame frame);

        void onTexture(SurfaceTexture surfaceTexture);
    }
}
