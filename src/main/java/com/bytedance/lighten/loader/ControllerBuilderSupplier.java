/*
 * Supplies ControllerBuilder instances that share one ControllerFactory and one listener set, both
 * fixed at construction; get and createBuilder each return a new builder.
 */
package com.bytedance.lighten.loader;

import android.content.Context;

import com.bytedance.lighten.loader.attr.Supplier;
import com.bytedance.lighten.loader.attr.components.ControllerComponents;
import com.bytedance.lighten.loader.attr.controller.ControllerListener;

import java.util.Set;

public class ControllerBuilderSupplier implements Supplier {

    private final ControllerFactory controllerFactory;
    private final Set<ControllerListener> controllerListeners;
    private final Context mContext;

    @Override public Object get() {
        return createBuilder();
    }

    public ControllerBuilderSupplier(Context context,
            Set<ControllerListener> controllerListeners) {
        this.mContext = context;
        // The factory is built once from the context's resources and the ControllerComponents
        // singleton, so every builder from this supplier hands out controllers with the same
        // components.
        this.controllerFactory = new ControllerFactory(
                context.getResources(),
                ControllerComponents.getInstance());
        this.controllerListeners = controllerListeners;
    }

    public ControllerBuilder createBuilder() {
        return new ControllerBuilder(mContext, controllerListeners, controllerFactory);
    }
}
