/*
 * Chooses and owns the one active OutputBackend and forwards configuration and surface queries to
 * it. selectBackend must be called first: it releases any previous backend, picks a new one from
 * the config's pixel format and the controller type, and registers itself with the controller. The
 * configure calls then size the backend, and the surface getters return what the camera should
 * target. Config carries the settings each backend copies in its constructor.
 */
package com.ss.android.ttvecamera.backend;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.ss.android.ttvecamera.Camera2Controller;
import com.ss.android.ttvecamera.CameraController;
import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.List;

public class OutputController {
    public static final String TAG = "c";

    /**
     * Null before selectBackend and after releaseBackend; most forwarding methods then return
     * -112, 0 or null.
     */
    private OutputBackend backend;

    public OutputController() {
    }

    public void selectBackend(@NonNull Config config, @NonNull CameraController controller) {
        if (backend != null) {
            backend.release();
        }
        // OES output always goes to a SurfaceTexture, whatever the controller. Image readers need
        // a Camera2 controller on KitKat or later, and a readerCount above 0 picks the
        // multi-reader variant. Everything else falls back to preview callbacks.
        if (config.pixelFormat == TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_OpenGL_OES) {
            backend = new SurfaceTextureBackend(config, controller);
        } else if (controller instanceof Camera2Controller && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (config.readerCount > 0) {
                backend = new MultiImageReaderBackend(config, controller);
            } else {
                backend = new ImageReaderBackend(config, controller);
            }
        } else {
            backend = new PreviewCallbackBackend(config, controller);
        }
        controller.setOutputController(this);
    }

    public void releaseBackend() {
        if (backend != null) {
            backend.release();
            backend = null;
        }
    }

    public OutputBackend getBackend() {
        return backend;
    }

    public int getBackendType() {
        // 0 means no backend; otherwise this is the backend's own type code.
        return (backend == null) ? 0 : backend.getType();
    }

    public int configurePreview(List<TEFrameSizei> supportSizes, TEFrameSizei size) {
        return (backend == null) ?
                -112 : backend.configure(supportSizes, size);
    }

    public int configureFromMap(@NonNull StreamConfigurationMap map, TEFrameSizei frameSizei) {
        if (backend == null) {
            return -112;
        }
        return (backend == null) ?
                -112 : backend.configureFromMap(map, frameSizei);
    }

    public Surface getOutputSurface() {
        return (backend == null) ? null : backend.getSurface();
    }

    public Surface[] getOutputSurfaces() {
        return (backend == null) ? null : backend.getSurfaces();
    }

    public SurfaceTexture getSurfaceTexture() {
        return (backend == null) ? null : backend.getSurfaceTexture();
    }

    public TEFrameSizei getPreviewSize() {
        // Requires a selected backend; returns the chosen size only for a preview backend, else
        // null.
        if (backend.isPreview()) {
            return backend.getFrameSize();
        }
        return null;
    }

    public TEFrameSizei getCaptureSize() {
        if (!backend.isPreview()) {
            return backend.frameSize;
        }
        // For a preview backend a fixed 1080 by 1920 size is returned rather than a chosen one.
        return new TEFrameSizei(1080, 1920);
    }

    public static class Config {
        /**
         * PIXEL_FORMAT_Count is the default until a constructor sets a format.
         */
        public TECameraFrame.ETEPixelFormat pixelFormat =
                TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_Count;
        public OutputBackend.FrameListener listener;
        public SurfaceTexture mSurfaceTexture;
        public int textureId;
        public boolean previewEnabled = true;
        public TEFrameSizei frameSize;
        /**
         * 0 by default, which makes selectBackend pick the single-reader backend.
         */
        public int readerCount = 0;

        /**
         * Texture config: it always sets the OES format, so selectBackend gives a
         * SurfaceTextureBackend, and readerCount stays 0.
         */
        public Config(TEFrameSizei size, @NonNull OutputBackend.FrameListener listener,
                      boolean isPreview, SurfaceTexture surfaceTexture, int surfaceId) {
            this.frameSize = size;
            this.listener = listener;
            this.mSurfaceTexture = surfaceTexture;
            textureId = surfaceId;
            previewEnabled = isPreview;
            pixelFormat = TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_OpenGL_OES;
        }

        /**
         * Config for other formats; textureId stays 0, and a readerCnt above 0 selects the
         * multi-reader backend under Camera2.
         */
        public Config(TEFrameSizei size, @NonNull OutputBackend.FrameListener listener,
                      boolean isPreview, SurfaceTexture surfaceTexture, TECameraFrame.ETEPixelFormat format, int readerCnt) {
            this.frameSize = size;
            this.listener = listener;
            this.mSurfaceTexture = surfaceTexture;
            previewEnabled = isPreview;
            pixelFormat = format;
            readerCount = readerCnt;
        }

        public Config(@NonNull Config config) {
            previewEnabled = config.previewEnabled;
            // The frameSize, listener and texture references are shared with the source config,
            // not duplicated.
            frameSize = config.frameSize;
            listener = config.listener;
            mSurfaceTexture = config.mSurfaceTexture;
            textureId = config.textureId;
            readerCount = config.readerCount;
        }

        public void copyFrom(@NonNull Config config) {
            previewEnabled = config.previewEnabled;
            frameSize = config.frameSize;
            listener = config.listener;
            mSurfaceTexture = config.mSurfaceTexture;
            textureId = config.textureId;
            readerCount = config.readerCount;
        }

        public boolean isSameAs(Config config) {
            if (config == null) {
                return false;
            }
            // Sizes compare by width and height, so both frameSize fields must be non-null;
            // listener and texture compare by identity.
            return previewEnabled == config.previewEnabled &&
                    frameSize.width == config.frameSize.width &&
                    frameSize.height == config.frameSize.height &&
                    listener == config.listener &&
                    mSurfaceTexture == config.mSurfaceTexture &&
                    textureId == config.textureId &&
                    readerCount == config.readerCount;
        }
    }
}
