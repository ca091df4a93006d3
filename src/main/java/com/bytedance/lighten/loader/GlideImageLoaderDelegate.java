/*
 * Implements ImageLoader on top of Glide. init sets the optional network fetcher, creates the
 * cache and the loader implementation, optionally configures Glide with memory and disk cache
 * limits plus a URL loader, and initializes the view class. display, loadBitmap, download and
 * trimMemory then delegate to that implementation, so init must run before them or mImpl is still
 * null and they throw.
 */
package com.bytedance.lighten.loader;

import android.net.Uri;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bytedance.lighten.core.ImageCache;
import com.bytedance.lighten.core.ImageLoader;
import com.bytedance.lighten.core.ImageLoaderImpl;
import com.bytedance.lighten.core.ImageRequest;
import com.bytedance.lighten.core.LoadRequest;
import com.bytedance.lighten.core.LoaderConfig;
import com.bytedance.lighten.core.convert.ImageSource;
import com.bytedance.lighten.loader.attr.view.SimpleDraweeView;

import java.io.File;
import java.io.InputStream;

public class GlideImageLoaderDelegate implements ImageLoader {
    /**
     * Created in init and exposed through getCache; the loader implementation is built on this
     * same instance.
     */
    private ImageCache mCache;

    /**
     * Null until init runs; every request-handling method forwards to it.
     */
    private ImageLoaderImpl mImpl;

    @Override
    public void init(@NonNull LoaderConfig config) {
        // The fetcher goes into a static field, so it affects all instances; a null fetcher leaves
        // any value set by an earlier init in place.
        if (config.getNetworkFetcher() != null) {
            NetworkDataFetcher.requestManager = config.getNetworkFetcher();
        }
        mCache = new LightenInitializer(config.getContext());
        mImpl = new LightenLoaderImpl(mCache);
        // When shouldInitGlide is false, the Glide setup below, including the URL loader
        // replacement, is skipped entirely.
        if (config.shouldInitGlide()) {
            // The memory cache is bounded by getMemoryCacheSize and the disk cache by
            // getDiskCacheSize, both read from the config once here.
            Glide.init(config.getContext(),
                    new GlideBuilder().setMemoryCache(new LruResourceCache(config.getMemoryCacheSize()))
                            .setDiskCache(new DiskLruCacheFactory(new DiskLruCacheFactory.CacheDirectoryGetter() {
                                @Override
                                public File getCacheDirectory() {
                                    // The directory is read from config whenever the factory calls
                                    // this callback, since the anonymous class keeps a reference
                                    // to config.
                                    return config.getDiskCacheDir();
                                }
                            }, config.getDiskCacheSize()))
            );
            // A custom network fetcher replaces the OkHttp integration for URL loading
            if (config.getNetworkFetcher() != null) {
                // Registry replace removes any existing GlideUrl to InputStream loaders and
                // installs this one, so every URL fetch goes through the custom fetcher.
                Glide.get(config.getContext()).getRegistry()
                        .replace(GlideUrl.class, InputStream.class, new NetworkUrlLoader.Factory());
            } else {
                // Without a custom fetcher, URL fetches go through the OkHttp integration instead.
                Glide.get(config.getContext()).getRegistry()
                        .replace(GlideUrl.class, InputStream.class,
                                new OkHttpUrlLoader.Factory());
            }
        }

        // This runs whether or not Glide was initialized above, so the view class is set up on
        // every init.
        SimpleDraweeView.initialize(LightenFacade.init(config.getContext()));

    }

    @Override
    public LoadRequest load(@IdRes int resourceId) {
        return new LoadRequest(resourceId);
    }

    @Override
    public LoadRequest load(@NonNull File file) {
        return new LoadRequest(Uri.fromFile(file));
    }

    @Override
    public LoadRequest load(@NonNull String url) {
        return new LoadRequest(url);
    }

    @Override
    public LoadRequest load(@NonNull Uri uri) {
        return new LoadRequest(uri);
    }

    /**
     * An argument whose static type is ImageSource picks this overload over the Object one, being
     * the more specific match.
     */
    public LoadRequest load(@NonNull ImageSource source) {
        return new LoadRequest(source);
    }

    /**
     * Accepts any source, including null, and leaves interpreting it to LoadRequest.
     */
    public LoadRequest load(@Nullable Object source) {
        return new LoadRequest(source);
    }

    @Override
    public void display(ImageRequest request) {
        mImpl.display(request);
    }

    public void trimDisk(int level) {
    }

    @Override
    public void loadBitmap(ImageRequest request) {
        mImpl.loadBitmap(request);
    }

    @Override
    public void download(ImageRequest request) {
        mImpl.download(request);
    }

    @Override
    public void trimMemory(int level) {
        mImpl.trimMemory(level);
    }


    public ImageCache getCache() {
        return mCache;
    }

}
