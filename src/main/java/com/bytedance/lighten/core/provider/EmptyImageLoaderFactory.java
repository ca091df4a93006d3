/*
 * Supplies an ImageLoader that does nothing. Every load overload returns null, and init, display,
 * loadBitmap, download and trimMemory have empty bodies, so callers must cope with a null
 * LoadRequest.
 */
package com.bytedance.lighten.core.provider;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.lighten.core.ImageLoader;
import com.bytedance.lighten.core.ImageRequest;
import com.bytedance.lighten.core.LoadRequest;
import com.bytedance.lighten.core.LoaderConfig;

import java.io.File;

public class EmptyImageLoaderFactory {

    public static ImageLoader create() {
        // Each call builds a new anonymous instance; none is cached or shared between calls.
        return new ImageLoader() {
            @Override
            public void init(@NonNull LoaderConfig config) {

            }

            @Override
            public LoadRequest load(int resourceId) {
                // A null result means any call chained directly onto load throws
                // NullPointerException, whichever of the four overloads is used.
                return null;
            }

            @Override
            public LoadRequest load(@NonNull File file) {
                return null;
            }

            @Override
            public LoadRequest load(@NonNull String url) {
                return null;
            }

            @Override
            public LoadRequest load(@NonNull Uri uri) {
                return null;
            }

            @Override
            public void display(ImageRequest request) {

            }

            @Override
            public void loadBitmap(ImageRequest request) {

            }

            @Override
            public void download(ImageRequest request) {

            }

            @Override
            public void trimMemory(int level) {

            }
        };
    }
}
