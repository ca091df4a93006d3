// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// the size of an image that was shown.
package com.bytedance.lighten.core;

public class ImageInfo {
    private final int width;
    private final int height;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageInfo{" + width + "x" + height + "}";
    }
}
