// Stand-in for the Flutter engine's (not served) v1 FlutterPluginRegistry: hands each plugin key a
// Registrar bound to the native view (messenger), the attached view and activity, and keeps what the
// plugins publish.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;
import io.flutter.view.ImageLoaderRegistry;

public class FlutterPluginRegistry implements PluginRegistry {
    private final FlutterNativeView nativeView;
    private final Context appContext;
    private final Map<String, Object> published = new HashMap<>();
    private final ImageLoaderRegistry imageLoaderRegistry = new ImageLoaderRegistry();
    private Activity activity;
    private android.view.View view;

    public FlutterPluginRegistry(FlutterNativeView nativeView, Context context) {
        this.nativeView = nativeView;
        this.appContext = context;
    }

    public void attach(android.view.View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void detach() {
        view = null;
        activity = null;
    }

    /**
     * Always false in this stub. Flutter's registry asks every view-destroy listener that plugins
     * added and returns true if any listener handled the destroy. No listener can be added here,
     * so no plugin can keep the native view alive.
     */
    public boolean onViewDestroy(FlutterNativeView nativeView) {
        return false;
    }

    public void destroy() {
        detach();
        published.clear();
    }

    @Override
    public boolean hasPlugin(String key) {
        return published.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T valuePublishedByPlugin(String pluginKey) {
        return (T) published.get(pluginKey);
    }

    @Override
    public Registrar registrarFor(final String pluginKey) {
        if (published.containsKey(pluginKey)) {
            throw new IllegalStateException("Plugin key " + pluginKey + " is already in use");
        }
        published.put(pluginKey, null);
        return new Registrar() {
            @Override
            public Activity activity() {
                return activity;
            }

            @Override
            public Context context() {
                return appContext;
            }

            @Override
            public BinaryMessenger messenger() {
                return nativeView;
            }

            @Override
            public FlutterView view() {
                return view instanceof FlutterView ? (FlutterView) view : null;
            }

            @Override
            public ImageLoaderRegistry imageLoaderRegistry() {
                return imageLoaderRegistry;
            }

            @Override
            public Registrar publish(Object value) {
                published.put(pluginKey, value);
                return this;
            }
        };
    }
}
