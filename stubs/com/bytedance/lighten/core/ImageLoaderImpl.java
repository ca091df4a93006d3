// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// the work a loader delegate hands on to (LightenLoaderImpl).
package com.bytedance.lighten.core;

public interface ImageLoaderImpl {
    void display(ImageRequest request);

    void loadBitmap(ImageRequest request);

    void download(ImageRequest request);

    void trimMemory(int level);
}
