// Stand-in for the registrant that Flutter's tool generates into an app (not in the tree): registers
// the app's Flutter plugins with a page's plugin registry, once.
package io.flutter.plugins;

import io.flutter.plugin.common.PluginRegistry;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(PluginRegistry registry) {
        if (alreadyRegisteredWith(registry)) {
            return;
        }
        com.bytedance.routeapp.RouteAppPlugin.registerWith(registry.registrarFor("com.bytedance.routeapp.RouteAppPlugin"));
        com.bytedance.flutter.plugin.network.TtNetworkPlugin.registerWith(registry.registrarFor("com.bytedance.flutter.plugin.network.TtNetworkPlugin"));
        com.bytedance.flutter.plugin.image.ImagePlugin.registerWith(registry.registrarFor("com.bytedance.flutter.plugin.image.ImagePlugin"));
    }

    private static boolean alreadyRegisteredWith(PluginRegistry registry) {
        final String key = GeneratedPluginRegistrant.class.getCanonicalName();
        if (registry.hasPlugin(key)) {
            return true;
        }
        registry.registrarFor(key);
        return false;
    }
}
