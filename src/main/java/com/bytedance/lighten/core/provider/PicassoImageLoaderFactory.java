/*
 * Creates the Picasso-backed loader delegate by looking up its class by name at run time, with no
 * compile-time reference to it.
 */
package com.bytedance.lighten.core.provider;

import com.bytedance.lighten.core.ImageLoader;

/**
 * <p>
 * Create {@link ImageLoader} expressly by reflection.
 */
public class PicassoImageLoaderFactory {

    public static ImageLoader create() {
        try {
            Class<? extends ImageLoader> imageLoader =
                    Class.forName("com.bytedance.lighten.loader.PicassoImageLoaderDelegate").asSubclass(ImageLoader.class);
            return imageLoader.getConstructor().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
