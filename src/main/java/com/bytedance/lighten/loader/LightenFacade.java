/*
 * Holds the single builder supplier, which init sets with no controller listeners. getInstance
 * returns a new ControllerBuilder from it on each call, or null if init has not run.
 */
package com.bytedance.lighten.loader;

import android.content.Context;

import com.bytedance.lighten.loader.attr.Supplier;
import com.bytedance.lighten.loader.attr.controller.AbstractDraweeControllerBuilder;

public class LightenFacade {

    private static Supplier<? extends AbstractDraweeControllerBuilder>
            instance;

    protected static Supplier<? extends AbstractDraweeControllerBuilder> init(
            Context context) {
        instance = new ControllerBuilderSupplier(context, null);
        return instance;
    }

    public static ControllerBuilder getInstance() {
        if (instance instanceof ControllerBuilderSupplier) {
            return ((ControllerBuilderSupplier) instance).createBuilder();
        }
        return null;
    }

}
