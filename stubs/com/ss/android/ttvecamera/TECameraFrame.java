/* Stand-in for the TTVE camera SDK (not served): one camera frame handed to the frame listeners, which read
 * nothing of it; the pixel formats and the ImageFormat each needs. */
package com.ss.android.ttvecamera;

import android.graphics.ImageFormat;

public class TECameraFrame {
    public enum ETEPixelFormat {
        PIXEL_FORMAT_OpenGL_OES,
        PIXEL_FORMAT_YUV420,
        PIXEL_FORMAT_NV21,
        PIXEL_FORMAT_BUFFER,
        PIXEL_FORMAT_Count
    }

    public TECameraFrame(int width, int height, long timestampUs) {
    }

    /** The ImageFormat an ImageReader needs for a pixel format. */
    public static int getImageFormat(ETEPixelFormat f) {
        if (f == null) {
            return ImageFormat.UNKNOWN;
        }
        switch (f) {
            case PIXEL_FORMAT_YUV420:
                return ImageFormat.YUV_420_888;
            case PIXEL_FORMAT_NV21:
                return ImageFormat.NV21;
            case PIXEL_FORMAT_BUFFER:
                return ImageFormat.JPEG;
            default:
                return ImageFormat.PRIVATE;
        }
    }

    public void initPlanesFrame(ImagePlanes p, int rotation, ETEPixelFormat format, int facing) {
    }

    public void initBufferFrame(byte[] data, int rotation, ETEPixelFormat format, int facing) {
    }

    public void initTextureFrame(int textureId, int rotation, float[] matrix, ETEPixelFormat format, int facing) {
    }
}
