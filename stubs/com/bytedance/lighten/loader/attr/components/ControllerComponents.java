// Stand-in for the Lighten drawee layer (com.bytedance.lighten.loader.attr, a Fresco-like view/controller layer, not served):
// what every controller shares: the executor that runs data source callbacks (the UI thread).
package com.bytedance.lighten.loader.attr.components;

import com.bytedance.lighten.core.utils.MainThreadExecutor;

import java.util.concurrent.Executor;

public class ControllerComponents {
    private static final ControllerComponents INSTANCE = new ControllerComponents();

    public static ControllerComponents getInstance() {
        return INSTANCE;
    }

    public Executor getUiThreadExecutor() {
        return MainThreadExecutor.getInstance();
    }
}
