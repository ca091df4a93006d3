// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// the loader's settings, made by newBuilder(context)...build(). Glide is set up by the loader with a memory
// cache of 1/8 of the heap and a 100 MB disk cache under the app's cache directory ("lighten").
package com.bytedance.lighten.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class LoaderConfig {
    private final Context context;
    private final Bitmap.Config bitmapConfig;
    private final int cacheLevel;
    private final ImageNetworkProvider networkFetcher;

    private LoaderConfig(Builder builder) {
        context = builder.context;
        bitmapConfig = builder.bitmapConfig;
        cacheLevel = builder.cacheLevel;
        networkFetcher = builder.networkFetcher;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public ImageNetworkProvider getNetworkFetcher() {
        return networkFetcher;
    }

    public boolean shouldInitGlide() {
        return true;
    }

    public long getMemoryCacheSize() {
        return Runtime.getRuntime().maxMemory() / 8;
    }

    public File getDiskCacheDir() {
        return new File(context.getCacheDir(), "lighten");
    }

    public long getDiskCacheSize() {
        return 100L * 1024 * 1024;
    }

    public static class Builder {
        private final Context context;
        private boolean autoPlayAnimations;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private int cacheLevel;
        private boolean debug;
        private ImageNetworkProvider networkFetcher;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder autoPlayAnimations(boolean autoPlay) {
            autoPlayAnimations = autoPlay;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }

        public Builder cacheLevel(int level) {
            cacheLevel = level;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public LoaderConfig build() {
            return new LoaderConfig(this);
        }
    }
}
