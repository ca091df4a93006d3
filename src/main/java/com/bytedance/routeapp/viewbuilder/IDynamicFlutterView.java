/*
 * A common contract for both dynamic views, so the fragments and the builder work with either one.
 * Some of its methods are not declared in the two view classes and come from their Flutter and
 * Android superclasses: getFlutterNativeView, getPluginRegistry, getParent, setAlpha,
 * runFromBundle, onStart, onPause, onStop and destroy.
 */
package com.bytedance.routeapp.viewbuilder;

import android.view.ViewParent;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterRunArguments;

public interface IDynamicFlutterView {

    FlutterNativeView getFlutterNativeView();

    FlutterPluginRegistry getPluginRegistry();

    ViewParent getParent();

    void setAlpha(float alpha);

    void setOnFirstFrameCallback(Runnable callback);

    void setEnableRoute(boolean enable);

    boolean isRoutePushed();

    void onStart();

    void onPostResume();

    void onPause();

    void onStop();

    void destroy();

    /**
     * The callback may be null, in which case no plugin registration is done.
     */
    void runApp(PluginRegisterCallback pluginRegisterCallback);

    void runFromBundle(FlutterRunArguments arguments);

    void tryNavigateToRoute();
}
