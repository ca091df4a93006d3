/* Stand-in for the TTVE camera SDK (not served): one camera frame: size, timestamp and its content (image planes,
 * a byte buffer or an OES texture) with rotation, pixel format and camera facing. */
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

    private final int width;
    private final int height;
    private final long timestampUs;
    private ImagePlanes planes;
    private byte[] buffer;
    private int textureId = -1;
    private float[] transform;
    private int rotation;
    private ETEPixelFormat format = ETEPixelFormat.PIXEL_FORMAT_Count;
    private int facing;

    public TECameraFrame(int width, int height, long timestampUs) {
        this.width = width;
        this.height = height;
        this.timestampUs = timestampUs;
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
        planes = p;
        set(rotation, format, facing);
    }

    public void initBufferFrame(byte[] data, int rotation, ETEPixelFormat format, int facing) {
        buffer = data;
        set(rotation, format, facing);
    }

    public void initTextureFrame(int textureId, int rotation, float[] matrix, ETEPixelFormat format, int facing) {
        this.textureId = textureId;
        transform = matrix != null ? matrix.clone() : null;
        set(rotation, format, facing);
    }

    private void set(int rotation, ETEPixelFormat format, int facing) {
        this.rotation = rotation;
        this.format = format;
        this.facing = facing;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getTimestamp() {
        return timestampUs;
    }

    public ImagePlanes getPlanes() {
        return planes;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getTextureId() {
        return textureId;
    }

    public float[] getTransform() {
        return transform;
    }

    public int getRotation() {
        return rotation;
    }

    public ETEPixelFormat getPixelFormat() {
        return format;
    }

    public int getFacing() {
        return facing;
    }
}
