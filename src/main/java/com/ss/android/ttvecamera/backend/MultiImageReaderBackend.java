/*
 * Delivers camera frames through readerCount ImageReaders, optionally alongside a SurfaceTexture,
 * so a Camera2 session can target several outputs at once. The constructor sizes the surfaces
 * array and puts the texture's Surface first. configure chooses the size, builds each reader with
 * a listener that turns images into TECameraFrames for deliverFrame, and fills the remaining
 * slots. configureFromMap settles a supported format before calling configure, and release closes
 * the readers.
 */
package com.ss.android.ttvecamera.backend;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ss.android.ttvecamera.CameraController;
import com.ss.android.ttvecamera.CameraUtils;
import com.ss.android.ttvecamera.ImagePlanes;
import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class MultiImageReaderBackend extends OutputBackend {
    /**
     * One reader per readerCount; entries are null until configure fills them.
     */
    ImageReader[] imageReaders;
    /**
     * Length is readerCount plus one when a texture is given, else readerCount; e.g. readerCount 2
     * with a texture gives the slots texture, reader0, reader1.
     */
    Surface[] surfaces;

    SurfaceTexture mSurfaceTexture;
    int textureId;
    float[] transformMatrix = new float[16];

    public MultiImageReaderBackend(OutputController.Config config, CameraController controller) {
        super(config, controller);
        mSurfaceTexture = config.mSurfaceTexture;
        textureId = config.textureId;
        imageReaders = new ImageReader[readerCount];
        surfaces = new Surface[mSurfaceTexture != null ? (1 + readerCount) : readerCount];
        if (mSurfaceTexture != null) {
            surfaces[0] = new Surface(mSurfaceTexture);
        }
    }

    @Override
    public Surface[] getSurfaces() {
        // Returns the shared array itself, so callers see the reader surfaces only after configure
        // has run.
        return surfaces;
    }

    @Override
    public Surface getSurface() {
        // Slot 0 is the texture's Surface when a texture exists, otherwise the first reader's
        // surface, which is null before configure.
        return surfaces != null ? surfaces[0] : null;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    @Override
    public int configure(List<TEFrameSizei> supportSizes, TEFrameSizei requestSize) {
        if (supportSizes != null && supportSizes.size() > 0) {
            frameSize = CameraUtils.getClosestSize(supportSizes, requestSize);
        }
        if (mSurfaceTexture != null) {
            // Makes the texture's buffers match the size chosen for the readers.
            mSurfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height);
        }

        for (int i = 0; i < readerCount; ++i) {
            // Each reader holds at most one image, so each image must be closed before that reader
            // can yield another.
            imageReaders[i] = ImageReader.newInstance(frameSize.width, frameSize.height,
                    TECameraFrame.getImageFormat(pixelFormat), 1);
            imageReaders[i].setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Image image = reader.acquireNextImage();

                    if (image == null) {
                        return;
                    }

                    int width = image.getWidth();
                    int height = image.getHeight();

                    // The timestamp is wall-clock milliseconds times 1000, not the image's sensor
                    // timestamp.
                    TECameraFrame frameApi21 = new TECameraFrame(width, height, System.currentTimeMillis() * 1000);

                    frameApi21.initPlanesFrame(new ImagePlanes(image.getPlanes()), cameraController.getFrameRotation(), pixelFormat, cameraController.getFacing());
                    deliverFrame(frameApi21);
                    image.close();
                }
            }, cameraController.getHandler());

            // the texture surface, if any, takes the first slot
            if (mSurfaceTexture != null) {
                surfaces[i + 1] = imageReaders[i].getSurface();
            } else {
                surfaces[i] = imageReaders[i].getSurface();
            }
        }
        return 0;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int configureFromMap(@NonNull StreamConfigurationMap map, TEFrameSizei requestSize) {
        int[] formats = map.getOutputFormats();
        int defaultFormat = 0;

        int targetFormat = TECameraFrame.getImageFormat(pixelFormat);
        for (int format : formats) {
            if (format == targetFormat) {
                defaultFormat = format;
                break;
            }
        }
        // When the wanted format is missing, sizes are looked up for YUV_420_888 and pixelFormat
        // switches to the matching YUV420 value, which configure then uses for the readers.
        if (defaultFormat == 0) {
            targetFormat = ImageFormat.YUV_420_888;
            pixelFormat = TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_YUV420;
        }

        Size[] sizes = map.getOutputSizes(targetFormat);
        List<TEFrameSizei> previewSizes = toFrameSizes(sizes);
        int ret = configure(previewSizes, requestSize);
        return ret;
    }

    @Override
    public void release() {
        super.release();
        if (imageReaders != null) {
            for (ImageReader reader : imageReaders) {
                reader.close();
            }
            imageReaders = null;
        }
        // Only slot 0 is released here, the Surface this class created around the texture; the
        // reader surfaces belong to their readers.
        if (mSurfaceTexture != null && surfaces != null) {
            if (surfaces[0] != null) {
                surfaces[0].release();
            }
        }
    }

    @Override
    public void recreateSurface() {
    }

    @Override
    public int getType() {
        return 8;
    }

}
