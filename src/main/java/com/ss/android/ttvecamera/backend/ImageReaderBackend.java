/*
 * Turns each camera image into a TECameraFrame through one ImageReader. configureFromMap settles a
 * pixel format the device can output and passes that format's sizes to configure. configure picks
 * the closest size, builds the reader and attaches a listener that wraps the image planes and
 * calls deliverFrame on the controller's handler. getSurface is null until configure has run, and
 * release closes the reader.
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
public class ImageReaderBackend extends OutputBackend {
    /**
     * Created by configure and replaced on each later call; null before the first configure and
     * after release.
     */
    ImageReader mImageReader;

    public ImageReaderBackend(OutputController.Config config, CameraController controller) {
        super(config, controller);
    }

    @Override
    public int configure(List<TEFrameSizei> supportSizes, TEFrameSizei requestSize) {
        // With no candidate sizes, frameSize keeps its current value, from the config or an
        // earlier configure.
        if (supportSizes != null && supportSizes.size() > 0) {
            frameSize = CameraUtils.getClosestSize(supportSizes, requestSize);
        }

        if (mImageReader != null) {
            mImageReader.close();
        }

        // maxImages is 1, so only one image can be held at a time; the listener must close it
        // before the next one can be acquired.
        mImageReader = ImageReader.newInstance(frameSize.width, frameSize.height,
                TECameraFrame.getImageFormat(pixelFormat), 1);
        mImageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // Takes the newest queued image and drops older ones; null when nothing is queued.
                Image image = reader.acquireLatestImage();
                if (image == null) {
                    return;
                }

                try {
                    int width = image.getWidth();
                    int height = image.getHeight();

                    // Stamped with wall-clock time in microseconds (milliseconds times 1000), not
                    // the image's own timestamp.
                    TECameraFrame frameApi21 = new TECameraFrame(width, height, System.currentTimeMillis() * 1000);
                    frameApi21.initPlanesFrame(new ImagePlanes(image.getPlanes()), cameraController.getFrameRotation(), pixelFormat, cameraController.getFacing());
                    deliverFrame(frameApi21);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even when building or delivering the frame throws, freeing the reader's
                    // one image slot.
                    image.close();
                }
            }
        }, cameraController.getHandler());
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
        // 0 marks that the wanted format is not offered; YUV_420_888 is then used, and pixelFormat
        // is updated so frames carry the format actually produced.
        if (defaultFormat == 0) {
            defaultFormat = ImageFormat.YUV_420_888;
            pixelFormat = TECameraFrame.ETEPixelFormat.PIXEL_FORMAT_YUV420;
        }
        Size[] sizes = map.getOutputSizes(defaultFormat);
        List<TEFrameSizei> previewSizes = toFrameSizes(sizes);
        int ret = configure(previewSizes, requestSize);
        return ret;
    }

    @Override
    public Surface getSurface() {
        return mImageReader != null ? mImageReader.getSurface() : null;
    }

    @Override
    public void release() {
        super.release();
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    @Override
    public void recreateSurface() {
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return null;
    }
}
