/*
 * Contract an image backend implements to preload, load, release and cancel an ImageRequest.
 */
package com.bytedance.flutter.imageprotocol;

public interface ImageProtocol {
    void preload(ImageRequest request);
    void load(ImageRequest request);
    void release(ImageRequest request);
    void cancel(ImageRequest request);
}
