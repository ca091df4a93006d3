// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// the entry: init(config) takes the first loader delegate found (Glide's, then Fresco's, Picasso's, else one
// that does nothing) and sets it up; load(...) starts a request on it; display/loadBitmap/download hand a
// finished request to it.
package com.bytedance.lighten.core;

import android.content.Context;
import android.net.Uri;

import com.bytedance.lighten.core.provider.EmptyImageLoaderFactory;
import com.bytedance.lighten.core.provider.FrescoImageLoaderFactory;
import com.bytedance.lighten.core.provider.GlideImageLoaderFactory;
import com.bytedance.lighten.core.provider.PicassoImageLoaderFactory;

import java.io.File;

public class Lighten {
    private static volatile ImageLoader sImageLoader;
    private static volatile LoaderConfig sConfig;

    public static synchronized void init(LoaderConfig config) {
        ImageLoader loader = GlideImageLoaderFactory.create();
        if (loader == null) {
            loader = FrescoImageLoaderFactory.create();
        }
        if (loader == null) {
            loader = PicassoImageLoaderFactory.create();
        }
        if (loader == null) {
            loader = EmptyImageLoaderFactory.create();
        }
        loader.init(config);
        sConfig = config;
        sImageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        if (sImageLoader == null) {
            throw new IllegalStateException("Lighten: init(LoaderConfig) must be called first");
        }
        return sImageLoader;
    }

    static Context getApplicationContext() {
        return sConfig == null ? null : sConfig.getContext();
    }

    public static LoadRequest load(int resourceId) {
        return getImageLoader().load(resourceId);
    }

    public static LoadRequest load(File file) {
        return getImageLoader().load(file);
    }

    public static LoadRequest load(String url) {
        return getImageLoader().load(url);
    }

    public static LoadRequest load(Uri uri) {
        return getImageLoader().load(uri);
    }

    public static void display(ImageRequest request) {
        getImageLoader().display(request);
    }

    public static void loadBitmap(ImageRequest request) {
        getImageLoader().loadBitmap(request);
    }
}
