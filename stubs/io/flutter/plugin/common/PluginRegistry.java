// Stand-in for the Flutter engine's (not served) v1 PluginRegistry: plugins get a Registrar by key
// and may publish a value other code looks up by the same key.
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;

import io.flutter.view.FlutterView;
import io.flutter.view.ImageLoaderRegistry;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    <T> T valuePublishedByPlugin(String pluginKey);

    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();

        FlutterView view();

        ImageLoaderRegistry imageLoaderRegistry();

        Registrar publish(Object value);
    }
}
