// Stand-in for the Flutter engine's (not served) FlutterNativeView: the engine side of a view. It is
// the view's messenger (channel handlers) and owns its plugin registry; run records what
// was asked to run (no Dart code runs here).
package io.flutter.view;

import android.app.Activity;
import android.content.Context;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.MessengerStore;

public class FlutterNativeView extends MessengerStore {
    private final FlutterPluginRegistry pluginRegistry;
    private FlutterRunArguments running;
    private boolean attached;

    public FlutterNativeView(Context context) {
        pluginRegistry = new FlutterPluginRegistry(this, context);
    }

    public FlutterPluginRegistry getPluginRegistry() {
        return pluginRegistry;
    }

    public void runFromBundle(FlutterRunArguments args) {
        running = args;
    }

    public void destroy() {
        pluginRegistry.destroy();
        attached = false;
    }
}
