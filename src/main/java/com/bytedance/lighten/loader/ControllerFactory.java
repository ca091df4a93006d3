/*
 * Creates GlideDraweeController instances that share the Resources and ControllerComponents given
 * to the constructor; ControllerBuilder calls createController when it has no reusable controller.
 */
package com.bytedance.lighten.loader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bytedance.lighten.loader.attr.ImageDataSource;
import com.bytedance.lighten.loader.attr.Supplier;
import com.bytedance.lighten.loader.attr.components.ControllerComponents;

public class ControllerFactory {

    private Resources mResources;
    private ControllerComponents components;

    public ControllerFactory(Resources resources, ControllerComponents components) {
        this.mResources = resources;
        this.components = components;
    }

    /**
     * create a new draweeController instance
     */
    public GlideDraweeController createController(Supplier<ImageDataSource<Drawable>> dataSourceSupplier, String id,
            Object callerContext) {
        // Each call yields a new controller; the id and caller context are passed straight through
        // from the builder.
        return new GlideDraweeController(mResources, components, dataSourceSupplier, id,
                callerContext);
    }
}
