// Stand-in for the Lighten loader's NetworkUrlLoader (com.bytedance.lighten.loader, not served):
// the Glide model loader that fetches url images through the app's network stack (NetworkDataFetcher).
package com.bytedance.lighten.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class NetworkUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        return new LoadData<>(model, new NetworkDataFetcher(model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new NetworkUrlLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
