// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// a loader delegate (Glide's is loader.GlideImageLoaderDelegate, found by provider.GlideImageLoaderFactory).
package com.bytedance.lighten.core;

import android.net.Uri;

import java.io.File;

public interface ImageLoader {
    void init(LoaderConfig config);

    LoadRequest load(int resourceId);

    LoadRequest load(File file);

    LoadRequest load(String url);

    LoadRequest load(Uri uri);

    void display(ImageRequest request);

    void loadBitmap(ImageRequest request);

    void download(ImageRequest request);

    void trimMemory(int level);
}
