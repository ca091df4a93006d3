/*
 * A surface-backed FlutterView that starts its bundle at the "main" entrypoint and pushes an
 * initial route with params through RouteAppPlugin. Navigation is tried from runApp and again from
 * onRouteChannelReady, so it goes ahead whenever the plugin's channel becomes ready, which can be
 * before or after the run. The flags mIsEnableRoute and mIsRoutePushed gate those attempts. A
 * one-shot first-frame callback is held back until the route is pushed, unless there is no route
 * at all.
 */
package com.bytedance.routeapp.viewbuilder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.bytedance.routeapp.RouteAppPlugin;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StringCodec;
import io.flutter.view.FlutterMain;
import io.flutter.view.FlutterRunArguments;
import io.flutter.view.FlutterView;

public class DynamicFlutterSurfaceView extends FlutterView implements RouteAppPlugin.IRouteCallback, IDynamicFlutterView {

    /**
     * A string channel on "flutter/lifecycle" that onPostResume uses to report the resumed state.
     */
    private final BasicMessageChannel<String> lifecycleMessages;

    /**
     * Set only in navigateTo's success callback; once true, later tryNavigateToRoute calls return
     * early.
     */
    private boolean mIsRoutePushed = false;
    private boolean mIsEnableRoute = false;
    private String mRoute;
    private Object mParams;
    /**
     * Runs at most once: every path that runs it clears it afterwards.
     */
    private Runnable mOnFirstFrameCallback;

    public DynamicFlutterSurfaceView(Context context) {
        super(context);
        lifecycleMessages = new BasicMessageChannel<>(this, "flutter/lifecycle", StringCodec.INSTANCE);
    }

    public DynamicFlutterSurfaceView(Context context, String route, Object params) {
        this(context);
        mRoute = route;
        mParams = params;
    }

    @Override
    public void setOnFirstFrameCallback(Runnable callback) {
        mOnFirstFrameCallback = callback;
    }

    public void setRoute(String route) {
        mRoute = route;
    }

    public void setParams(Object params) {
        mParams = params;
    }

    @Override
    public void onFirstFrame() {
        super.onFirstFrame();
        // With no route, the callback fires on the first frame. With a route such as "detail" that
        // is not pushed yet, it waits and runs from navigateTo's success instead.
        if (TextUtils.isEmpty(mRoute) || mIsRoutePushed) {
            if (mOnFirstFrameCallback != null) {
                mOnFirstFrameCallback.run();
                mOnFirstFrameCallback = null;
            }
        }
    }

    @Override
    public void onPostResume() {
        lifecycleMessages.send("AppLifecycleState.resumed");
    }

    @Override
    public void onRouteChannelReady() {
        tryNavigateToRoute();
    }

    @Override
    public boolean isRoutePushed() {
        return mIsRoutePushed;
    }

    @Override
    public void setEnableRoute(boolean enable) {
        mIsEnableRoute = enable;
    }

    @Override
    public void tryNavigateToRoute() {
        if (!mIsEnableRoute || mIsRoutePushed || TextUtils.isEmpty(mRoute)) {
            return;
        }
        RouteAppPlugin plugin = RouteAppPlugin.getRouteAppPluginFromRegistry(getPluginRegistry());
        // When the plugin is missing or its channel is not ready, the attempt is dropped;
        // onRouteChannelReady calls back here later.
        if (plugin == null || !plugin.isRouteChannelReady()) {
            return;
        }
        plugin.navigateTo(mRoute, mParams, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {
                // Only success marks the route as pushed. error and notImplemented leave the flag
                // false, so a later onRouteChannelReady can try again.
                mIsRoutePushed = true;
                if (mOnFirstFrameCallback != null) {
                    mOnFirstFrameCallback.run();
                    mOnFirstFrameCallback = null;
                }
            }

            @Override
            public void error(String s, @Nullable String s1, @Nullable Object o) {

            }

            @Override
            public void notImplemented() {

            }
        });
    }

    @Override
    public void runApp(PluginRegisterCallback pluginRegisterCallback) {
        FlutterRunArguments arguments = new FlutterRunArguments();
        // The bundle path comes from FlutterMain for the application context, and execution starts
        // at the Dart function named "main".
        arguments.bundlePath = FlutterMain.findAppBundlePath(getContext().getApplicationContext());
        arguments.entrypoint = "main";
        runFromBundle(arguments);
        // Routing is enabled only when there is a route, so views without one never call the
        // plugin.
        if (!TextUtils.isEmpty(mRoute)) {
            setEnableRoute(true);
            tryNavigateToRoute();
        }

        // The registration callback runs after runFromBundle, with this view's plugin registry.
        if (pluginRegisterCallback != null) {
            pluginRegisterCallback.onPluginRegister(getPluginRegistry());
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Returning false reports hover events as not handled.
        return false;
    }

    @Override
    public void finishPage() {

    }

    @Override
    public void updateCurRouteName(String routeName) {

    }
}
