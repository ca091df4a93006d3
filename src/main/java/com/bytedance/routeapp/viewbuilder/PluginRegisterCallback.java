/*
 * A hook that runApp calls with the view's plugin registry after the bundle starts.
 */
package com.bytedance.routeapp.viewbuilder;

import io.flutter.plugin.common.PluginRegistry;

public interface PluginRegisterCallback {
    void onPluginRegister(PluginRegistry pluginRegistry);
}
