// Stand-in for the RouteApp Flutter plugin SDK (not served): the operations RouteAppPlugin needs on
// a Flutter view of either kind (SurfaceView FlutterView or TextureView FlutterTextureView).
package com.bytedance.routeapp;

import android.view.View;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterRunArguments;
import io.flutter.view.FlutterTextureView;
import io.flutter.view.FlutterView;

public final class FlutterViewTransHelper {
    public enum ViewType {
        Surface,
        Texture
    }

    private FlutterViewTransHelper() {
    }

    public static FlutterNativeView getFlutterNativeView(View view) {
        if (view instanceof FlutterView) {
            return ((FlutterView) view).getFlutterNativeView();
        }
        if (view instanceof FlutterTextureView) {
            return ((FlutterTextureView) view).getFlutterNativeView();
        }
        return null;
    }

    public static FlutterPluginRegistry getPluginRegistry(View view) {
        FlutterNativeView nativeView = getFlutterNativeView(view);
        return nativeView == null ? null : nativeView.getPluginRegistry();
    }

    public static void runFromBundle(View view, FlutterRunArguments args) {
        if (view instanceof FlutterView) {
            ((FlutterView) view).runFromBundle(args);
        } else if (view instanceof FlutterTextureView) {
            ((FlutterTextureView) view).runFromBundle(args);
        }
    }

    /** Keeps the view and its engine but lets go of the activity it was made for. */
    public static void detachActivity(View view) {
        FlutterPluginRegistry registry = getPluginRegistry(view);
        if (registry != null) {
            registry.attach(view, null);
        }
    }

    public static void destroy(View view) {
        if (view instanceof FlutterView) {
            ((FlutterView) view).destroy();
        } else if (view instanceof FlutterTextureView) {
            ((FlutterTextureView) view).destroy();
        }
    }
}
