/*
 * A fluent builder for either dynamic Flutter view. The setters store options and return the
 * builder. Each build method completes Flutter initialization, constructs the view with the route
 * and params, and calls configView. configView applies a dill path by reflection, can register a
 * lifecycle observer, can run the app, and can hide the view. The build method then adds a
 * first-frame listener that makes a hidden view visible again. By default the builder runs
 * immediately, starts transparent and does not destroy the view on ON_DESTROY.
 */
package com.bytedance.routeapp.viewbuilder;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.flutter.view.FlutterMain;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterTextureView;
import io.flutter.view.FlutterView;

public class FlutterViewBuilder {

    private Context mContext;
    private String mRoute;
    private Object mParams;
    private String mDynamicDillPath;
    private Lifecycle mLifecycle;
    /**
     * Takes effect only when a Lifecycle is set; it decides whether ON_DESTROY destroys the view.
     */
    private boolean mIsDestroyView = false;
    /**
     * When false, the caller must call runApp itself, as BaseFlutterFragment does.
     */
    private boolean mIsRunImmediately = true;
    /**
     * Pairs setAlpha(0) in configView with the first-frame listener that restores alpha 1.
     */
    private boolean mIsTransparentBeforeFirstFrame = true;
    private PluginRegisterCallback mPluginRegisterCallback;

    public FlutterViewBuilder(Context context) {
        mContext = context;
    }

    public FlutterViewBuilder setRoute(String route) {
        mRoute = route;
        return this;
    }

    public FlutterViewBuilder setParams(Object params) {
        mParams = params;
        return this;
    }

    public FlutterViewBuilder setDynamicDillPath(String path) {
        mDynamicDillPath = path;
        return this;
    }

    public FlutterViewBuilder setLifecycle(Lifecycle lifecycle) {
        mLifecycle = lifecycle;
        return this;
    }

    public FlutterViewBuilder setDestroyView(boolean destroyView) {
        mIsDestroyView = destroyView;
        return this;
    }

    public FlutterViewBuilder setRunImmediately(boolean runImmediately) {
        mIsRunImmediately = runImmediately;
        return this;
    }

    public FlutterViewBuilder setTransparentBeforeFirstFrame(boolean transparent) {
        mIsTransparentBeforeFirstFrame = transparent;
        return this;
    }

    public FlutterViewBuilder setPluginRegisterCallback(PluginRegisterCallback callback) {
        mPluginRegisterCallback = callback;
        return this;
    }

    public DynamicFlutterTextureView buildTextureView() {
        // Completes FlutterMain's initialization before the view and its native side are
        // constructed.
        FlutterMain.ensureInitializationComplete(mContext.getApplicationContext(), null);
        final DynamicFlutterTextureView flutterView = new DynamicFlutterTextureView(mContext, mRoute, mParams);
        configView(flutterView);
        // The listener makes the view visible when the first frame renders, which undoes the alpha
        // 0 set in configView.
        if (mIsTransparentBeforeFirstFrame) {
            flutterView.addFirstFrameListener(new FlutterTextureView.FirstFrameListener() {
                @Override
                public void onFirstFrame() {
                    flutterView.setAlpha(1.0f);
                }
            });
        }
        return flutterView;
    }

    public DynamicFlutterSurfaceView buildSurfaceView() {
        FlutterMain.ensureInitializationComplete(mContext.getApplicationContext(), null);
        final DynamicFlutterSurfaceView flutterView = new DynamicFlutterSurfaceView(mContext, mRoute, mParams);
        configView(flutterView);
        if (mIsTransparentBeforeFirstFrame) {
            flutterView.addFirstFrameListener(new FlutterView.FirstFrameListener() {
                @Override
                public void onFirstFrame() {
                    flutterView.setAlpha(1.0f);
                }
            });
        }
        return flutterView;
    }

    private void configView(final IDynamicFlutterView dynamicFlutterView) {
        if (!TextUtils.isEmpty(mDynamicDillPath)) {
            try {
                // Looks up a public updateNative(String) on FlutterNativeView by reflection. If it
                // is absent or throws, the stack trace is printed and configuration carries on.
                java.lang.reflect.Method method = FlutterNativeView.class.getMethod("updateNative", String.class);
                method.invoke(dynamicFlutterView.getFlutterNativeView(), mDynamicDillPath);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (mLifecycle != null) {
            // The observer forwards lifecycle events to the view; ON_CREATE is deliberately a
            // no-op.
            mLifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) 
                public void onCreate() {
                }
                
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onStart() {
                    dynamicFlutterView.onStart();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public void onResume() {
                    dynamicFlutterView.onPostResume();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                public void onPause() {
                    dynamicFlutterView.onPause();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onStop() {
                    dynamicFlutterView.onStop();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    // Without setDestroyView(true), ON_DESTROY leaves the view alive for the
                    // caller to destroy.
                    if (mIsDestroyView) {
                        dynamicFlutterView.destroy();
                    }
                }
            });
        }
        if (mIsRunImmediately) {
            // The callback set through setPluginRegisterCallback is used only here; a caller that
            // runs the view later passes its own.
            dynamicFlutterView.runApp(mPluginRegisterCallback);
        }
        if (mIsTransparentBeforeFirstFrame) {
            // Hidden until the first frame; the build method adds the listener that shows it
            // again.
            dynamicFlutterView.setAlpha(0.0f);
        }
    }

}
