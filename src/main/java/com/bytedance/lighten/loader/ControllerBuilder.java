/*
 * Builds drawee controllers whose images come from Glide. loadUri turns a Uri into a Glide
 * RequestBuilder stored as the image request. createDataSource wraps that builder in a
 * GlideDataSource. createController either reuses the previous GlideDraweeController or asks the
 * ControllerFactory for a new one.
 */
package com.bytedance.lighten.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bytedance.lighten.loader.attr.ImageDataSource;
import com.bytedance.lighten.loader.attr.controller.AbstractDraweeController;
import com.bytedance.lighten.loader.attr.controller.AbstractDraweeControllerBuilder;
import com.bytedance.lighten.loader.attr.controller.ControllerListener;
import com.bytedance.lighten.loader.attr.interfaces.DraweeController;
import com.bytedance.lighten.loader.attr.interfaces.SimpleDraweeControllerBuilder;

import java.util.Set;

/**
 * Builder for {@link GlideDraweeController} instances backed by Glide requests.
 */
public class ControllerBuilder extends
        AbstractDraweeControllerBuilder<ControllerBuilder, RequestBuilder, Drawable, Drawable> {

    private final ControllerFactory controllerFactory;

    protected ControllerBuilder(Context context,
            Set<ControllerListener> boundControllerListeners,
            ControllerFactory controllerFactory) {
        super(context, boundControllerListeners);
        this.controllerFactory = controllerFactory;
    }

    /**
     * When the old controller set on this builder is a GlideDraweeController, it is reinitialised
     * in place with the new supplier, a fresh id and the caller context instead of being replaced.
     * Any other old controller, or none, leads to a new controller from the factory.
     */
    @Override protected AbstractDraweeController createController() {
        AbstractDraweeController controller;
        DraweeController oldController = super.getOldController();
        if (oldController instanceof GlideDraweeController) {
            controller = (GlideDraweeController) oldController;
            ((GlideDraweeController) controller)
                    .reinit(
                            super.getDataSourceSupplier(),
                            generateUniqueControllerId(),
                            getCallerContext());
        } else {
            controller = controllerFactory.createController(
                    super.getDataSourceSupplier(),
                    generateUniqueControllerId(),
                    getCallerContext());
        }
        return controller;
    }

    @Override
    protected ImageDataSource<Drawable> createDataSource(RequestBuilder requestBuilder, Object image,
            CacheLevel cacheLevel) {
        // The disk-cache flag is derived from the cache level. The image object is passed on, and
        // GlideDataSource applies it when it is a RequestOptions.
        return new GlideDataSource(getContext(), requestBuilder, image, shouldUseDiskCache(cacheLevel));
    }

    @Override public SimpleDraweeControllerBuilder loadUri(Uri url) {
        return setImageRequest(Glide.with(getContext()).load(url));
    }

    /**
     * True only for CacheLevel.DISK_CACHE; any other level, including null, gives false.
     */
    private boolean shouldUseDiskCache(CacheLevel cacheLevel) {
        if (CacheLevel.DISK_CACHE.equals(cacheLevel)) {
            return true;
        }
        return false;
    }

}
