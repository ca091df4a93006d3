/*
 * Connects the Flutter channel "tt_route_app" to native Android pages and keeps Flutter views in
 * static maps keyed by token, shared by every instance. obtainFlutterView returns a cached view or
 * builds a surface- or texture-backed one and tells the view listeners. destroyFlutterView posts a
 * delayed removal on the main-thread handler, and a later obtainFlutterView for the same token
 * cancels it through a per-token message object. onMethodCall sends Flutter requests to the
 * hosting activity or view as IRouteCallback, to the native route handler, or to the route-history
 * listeners. Configuration such as the native handler, executor and screenshot mode lives in
 * static fields.
 */
package com.bytedance.routeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterMain;
import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterRunArguments;
import io.flutter.view.FlutterTextureView;
import io.flutter.view.FlutterView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

@SuppressWarnings("unused")
public class RouteAppPlugin implements MethodChannel.MethodCallHandler {

    /**
     * Carries the outgoing calls navigateTo, popFlutter and controlWebServer, and is the channel
     * whose incoming calls this instance handles.
     */
    private MethodChannel mMethodChannel;

    /**
     * Supplies the activity and view that onMethodCall and the delayed destroy task act on.
     */
    private PluginRegistry.Registrar mRegistrar;

    /**
     * Key passed to valuePublishedByPlugin to find the instance that registerWith publishes, so it
     * matches only if the registrar was obtained under this same key.
     */
    private static final String ROUTE_PLUGIN_NAME = "com.bytedance.routeapp.RouteAppPlugin";

    /**
     * Must match the channel name used on the Flutter side, or calls in either direction are not
     * delivered.
     */
    private static final String METHOD_CHANNEL_NAME = "tt_route_app";

    // 所有Flutter View的集合，按token缓存
    private static final Map<String, View> sFlutterViews = new HashMap<>();

    /**
     * Static, so every plugin instance notifies the same listeners when a view is created on a
     * cache miss and when a delayed destroy runs.
     */
    private static final List<IFlutterViewListener> sFlutterViewListeners = new LinkedList<>();

    // 是否销毁FlutterView
    private static boolean sIsDestroyView;

    // 销毁FlutterView的延迟
    private static final long DESTROY_DELAY = 10000;

    /**
     * Main-looper handler, so delayed destroy tasks always run on the UI thread and can be
     * cancelled by their per-token object.
     */
    private static final Handler sHandler;

    /**
     * Set by init or setNativeRouteHandler; while it is null, openNativeRoute replies with an
     * error.
     */
    private static INativeRouteHandler sNativeRouteHandler;

    // 每个token对应的消息标记，用于取消延迟的FlutterView销毁任务
    private static final Map<String, Object> sTokens = new HashMap<>();

    // 是否使用系统截屏
    private static boolean sIsUseSystemScreenshot;

    static {
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static interface IFlutterViewListener {

        void onFlutterViewCreated(String token, View view);

        void onFlutterViewDestroyed(String token, View view);
    }

    /**
     * One history entry as sent by Flutter in historyChanged; either field is null when its key is
     * absent.
     */
    public static class Route {
        public final String name;
        public final String type;

        public Route(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    public static interface IRouteHistoryListener {
        void onRouteHistoryChanged(List<Route> routes);
    }

    /**
     * Implemented by the host activity or view; onMethodCall tries the activity first and falls
     * back to the registrar's view.
     */
    public static interface IRouteCallback {
        void onRouteChannelReady();

        void updateCurRouteName(String routeName);

        void finishPage();
    }

    /**
     * Private, so instances come only from registerWith.
     */
    private RouteAppPlugin(PluginRegistry.Registrar registrar, MethodChannel methodChannel) {
        this.mRegistrar = registrar;
        this.mMethodChannel = methodChannel;
    }

    /**
     * Creates the channel, installs the instance as its handler and publishes it so
     * getRouteAppPluginFromRegistry can find it later.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), METHOD_CHANNEL_NAME);
        RouteAppPlugin instance = new RouteAppPlugin(registrar, channel);
        channel.setMethodCallHandler(instance);
        registrar.publish(instance);
    }

    /**
     * Returns null when nothing was published under the key.
     */
    public static RouteAppPlugin getRouteAppPluginFromRegistry(@NonNull PluginRegistry pluginRegistry) {
        return (RouteAppPlugin) pluginRegistry.valuePublishedByPlugin(ROUTE_PLUGIN_NAME);
    }

    public static void addFlutterViewListener(IFlutterViewListener iFlutterViewListener) {
        sFlutterViewListeners.add(iFlutterViewListener);
    }

    public static void removeFlutterViewListener(IFlutterViewListener iFlutterViewListener) {
        sFlutterViewListeners.remove(iFlutterViewListener);
    }

    public static void setExecutor(Executor executor) {
        sExecutor = executor;
    }

    private static Executor sExecutor;

    /**
     * Creates a single-thread executor on first use if setExecutor was never called, then returns
     * that same executor on later calls.
     */
    static Executor getExecutor() {
        if (sExecutor == null) {
            sExecutor = Executors.newSingleThreadExecutor();
        }
        return sExecutor;
    }

    /**
     * 将NativeRouterHandler传递给插件侧使用
     * 不推荐使用此方法，得使用init{@link #init(INativeRouteHandler)}
     *
     * @param nativeRouteHandler Native路由处理器
     */
    @Deprecated
    public static void setNativeRouteHandler(INativeRouteHandler nativeRouteHandler) {
        sNativeRouteHandler = nativeRouteHandler;
    }

    public static void setIsDestroyView(boolean isDestroyView) {
        sIsDestroyView = isDestroyView;
    }

    static boolean isDestroyView() {
        return sIsDestroyView;
    }

    public static void init(INativeRouteHandler nativeRouteHandler) {
        sNativeRouteHandler = nativeRouteHandler;
    }

    /**
     * Writes straight into CoverCacheManager's static limit.
     */
    public static void setCacheImageCount(int count) {
        CoverCacheManager.sCacheLimit = count;
    }

    public static void setIsUseSystemScreenshot(boolean isUseSystemScreenshot) {
        sIsUseSystemScreenshot = isUseSystemScreenshot;
    }

    static boolean isUseSystemScreenshot() {
        return sIsUseSystemScreenshot;
    }

    /**
     * Each extra is written only when present: empty or null strings and a null params map are
     * skipped, so the receiver sees no key for them rather than an empty value.
     */
    public static void applyExtrasToIntent(@NonNull Intent intent, @Nullable String route, @Nullable HashMap params, @Nullable String token, @Nullable String packageDillPath) {
        if (!TextUtils.isEmpty(route)) {
            intent.putExtra(RouteConstants.EXTRA_ROUTE, route);
        }
        if (null != params) {
            intent.putExtra(RouteConstants.EXTRA_PARAMS, params);
        }
        if (!TextUtils.isEmpty(token)) {
            intent.putExtra(RouteConstants.EXTRA_VIEW_TOKEN, token);
        }
        if (!TextUtils.isEmpty(packageDillPath)) {
            intent.putExtra(RouteConstants.EXTRA_DYNAMIC_DILL_PATH, packageDillPath);
        }
    }

    /**
     * Null when no view is cached for the token.
     */
    @Nullable
    public static View getFlutterView(String token) {
        return sFlutterViews.get(token);
    }

    /**
     * A cache hit cancels any pending destroy for the token. For example, destroyFlutterView("a")
     * posts a task with the token object for "a"; calling this within 10 seconds removes that
     * message, and the same view is reused.
     */
    static View obtainFlutterView(Activity activity, String token, String nativeArgs, FlutterViewTransHelper.ViewType viewType) {
        //优先从缓存中获取
        if (sFlutterViews.containsKey(token)) {
            //取消该token待执行的销毁任务
            sHandler.removeCallbacksAndMessages(obtainToken(token));
            return sFlutterViews.get(token);
        }

        View flutterView;
        // Any other view type, null included, falls to the texture-backed branch.
        if (viewType == FlutterViewTransHelper.ViewType.Surface) {
            flutterView = new FlutterView(activity, null);
        } else {
            flutterView = new FlutterTextureView(activity, null);
        }

        if (!TextUtils.isEmpty(nativeArgs)) {
            try {
                // Looked up by reflection at run time; a missing method or a failing call is
                // printed and ignored, and the view is still cached.
                Method updateNativeMethod = FlutterNativeView.class.getMethod("updateNative", String.class);
                FlutterNativeView flutterNativeView = FlutterViewTransHelper.getFlutterNativeView(flutterView);
                updateNativeMethod.invoke(flutterNativeView, nativeArgs);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        //缓存到map中
        sFlutterViews.put(token, flutterView);

        // Listeners hear only about newly built views, after the view is already in the cache.
        for (IFlutterViewListener viewListener : sFlutterViewListeners) {
            viewListener.onFlutterViewCreated(token, flutterView);
        }
        return flutterView;
    }

    /**
     * Builds a view ahead of time under the token "" once Flutter initialization finishes, then
     * runs its bundle and shows it in a window without an activity.
     */
    public static void preCreateFlutterView(final Activity activity,
                                            @NonNull final IPluginRegistrantCallback pluginRegistrantCallback,
                                            final FlutterViewTransHelper.ViewType viewType) {
        if (sFlutterViews.containsKey("")) {
            return;
        }
        Intent intent = activity.getIntent();
        final String[] args = FlutterRouteActivityDelegate.getArgsFromIntent(intent);
        Handler myHandler = new Handler(Looper.getMainLooper());
        // Initialization finishes in the background, and the callback runs on the main thread
        // through myHandler.
        FlutterMain.ensureInitializationCompleteAsync(activity.getApplicationContext(), args, myHandler, new Runnable() {
            @Override
            public void run() {
                // Checked again because another call may have cached the view while initialization
                // was pending.
                if (sFlutterViews.containsKey("")) {
                    return;
                }
                View flutterView = obtainFlutterView(activity, "", null, viewType);
                String appBundlePath = FlutterMain.findAppBundlePath(activity.getApplicationContext());
                // Without a bundle path the view stays cached and plugins are registered, but no
                // Dart entrypoint is started.
                if (appBundlePath != null) {
                    FlutterRunArguments flutterRunArguments = new FlutterRunArguments();
                    flutterRunArguments.bundlePath = appBundlePath;
                    flutterRunArguments.entrypoint = "main";
                    FlutterViewTransHelper.runFromBundle(flutterView, flutterRunArguments);
                }

                pluginRegistrantCallback.onRegisterPlugins(flutterView);
                // Detached from the activity before it is placed in the Toast, which is built from
                // the application context.
                FlutterViewTransHelper.detachActivity(flutterView);
                Toast toast = new Toast(activity.getApplication());
                LinearLayout linearLayout = new LinearLayout(activity.getApplication());
                // Added at one pixel by one pixel, so showing the Toast attaches the view to a
                // window at a size that stays out of the way.
                linearLayout.addView(flutterView, 1, 1);
                toast.setView(linearLayout);
                toast.show();
            }
        });
    }

    /**
     * Gives each token one identity object, reused on every call, so removeCallbacksAndMessages
     * matches the message obj set in destroyFlutterView. Entries stay after a view is destroyed,
     * so a returning token gets the same object.
     */
    private static Object obtainToken(String token) {
        if (sTokens.containsKey(token)) {
            return sTokens.get(token);
        }
        Object obj = new Object();
        sTokens.put(token, obj);
        return obj;
    }

    /**
     * Set when Flutter reports onRouteChannelReady and cleared when a delayed destroy runs.
     */
    private boolean mIsRouteChannelReady;

    // 路由历史变化监听
    private final List<IRouteHistoryListener> mRouteHistoryListeners = new LinkedList<>();

    public void addRouteHistoryListener(IRouteHistoryListener iRouteHistoryListener) {
        mRouteHistoryListeners.add(iRouteHistoryListener);
    }

    public void removeRouteHistoryListener(IRouteHistoryListener iRouteHistoryListener) {
        mRouteHistoryListeners.remove(iRouteHistoryListener);
    }

    /**
     * 通知Flutter侧开启或关闭Web服务
     */
    private void controlWebServer(boolean start) {
        // Sent without a result callback, so Flutter's reply is ignored.
        mMethodChannel.invokeMethod("controlWebServer", start, null);
    }

    public boolean isRouteChannelReady() {
        return mIsRouteChannelReady;
    }

    private void resetRouteChannel() {
        mIsRouteChannelReady = false;
    }

    /**
     * Waits DESTROY_DELAY (10000 ms) before destroying. The task resets the ready flag, stops the
     * web server, and destroys the registrar's current view rather than one looked up by token. It
     * then drops the token's cache entry and tells the listeners.
     */
    void destroyFlutterView(final String token) {
        Runnable destroyRb = new Runnable() {
            @Override
            public void run() {
                resetRouteChannel();
                controlWebServer(false);
                final View view = mRegistrar.view();
                FlutterViewTransHelper.getPluginRegistry(view).onViewDestroy(FlutterViewTransHelper.getFlutterNativeView(view));
                FlutterViewTransHelper.destroy(view);
                sFlutterViews.remove(token);
                for (IFlutterViewListener flutterViewListener : sFlutterViewListeners) {
                    flutterViewListener.onFlutterViewDestroyed(token, view);
                }
            }
        };
        Message msg = Message.obtain(sHandler, destroyRb);
        // The token object is the message obj, which lets obtainFlutterView cancel this exact
        // task.
        msg.obj = obtainToken(token);
        sHandler.sendMessageDelayed(msg, DESTROY_DELAY);
    }

    /**
     * 调用Flutter侧的navigateTo
     */
    public void navigateTo(String name, Object arguments, MethodChannel.Result result) {
        // Flutter reads the target from "url" and the arguments from "params"; its reply reaches
        // the caller through result.
        Map<String, Object> map = new HashMap<>();
        map.put("url", name);
        map.put("params", arguments);

        mMethodChannel.invokeMethod("navigateTo", map, result);
    }

    public void popFlutter(String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("route", message);

        // The message goes under the key "route", and no reply is awaited.
        mMethodChannel.invokeMethod("popFlutter", map, null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // May be null; the branches that use the activity directly check for that.
        Activity activity = mRegistrar.activity();

        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("destroyFlutterView")) {
            // Only acknowledged here; the actual teardown goes through destroyFlutterView with its
            // delay.
            result.success(null);
        } else if (call.method.equals("onRouteChannelReady")) {
            //flutter侧的RouteChannel初始化完毕
            mIsRouteChannelReady = true;
            // The activity takes priority; the view is asked only when the activity does not
            // implement the callback.
            if (activity instanceof IRouteCallback) {
                ((IRouteCallback) activity).onRouteChannelReady();
            } else if (mRegistrar.view() instanceof IRouteCallback) {
                ((IRouteCallback) mRegistrar.view()).onRouteChannelReady();
            }
            //开启H5服务
            controlWebServer(true);
            result.success(null);
        } else if (call.method.equals("updateCurFlutterRoute")) {
            if (activity instanceof IRouteCallback) {
                ((IRouteCallback) activity).updateCurRouteName((String) call.arguments);
            } else if (mRegistrar.view() instanceof IRouteCallback) {
                ((IRouteCallback) mRegistrar.view()).updateCurRouteName((String) call.arguments);
            }
            result.success(null);
        } else if (call.method.equals("openNativeRoute")) {
            // Replies with error code "1" when either the handler or the activity is missing, so
            // nothing is opened.
            if (sNativeRouteHandler == null || activity == null) {
                result.error("1", "没有注册NativeRouteHandler", null);
            } else {

                String url = call.<String>argument("openUrl");
                // Null when Flutter sent no extras; it is passed on unchanged.
                Map<String, String> info = call.<Map<String, String>>argument("extras");
                sNativeRouteHandler.handleNativeRoute(activity, url, info);
                result.success(null);
            }
        } else if (call.method.equals("historyChanged")) {

            // The arguments are parsed only when someone listens. Each map becomes a Route, and
            // every listener receives the same list.
            if (!mRouteHistoryListeners.isEmpty()) {
                List<Map<String, String>> arguments = (List<Map<String, String>>) call.arguments();
                List<Route> routes = new LinkedList<>();
                for (Map<String, String> argument : arguments) {
                    routes.add(new Route(argument.get("name"), argument.get("type")));
                }
                for (IRouteHistoryListener listener : mRouteHistoryListeners) {
                    listener.onRouteHistoryChanged(routes);
                }
            }
            result.success(null);
        } else if (call.method.equals("shouldHideStatusBar")) {
            // A missing argument or a missing activity leaves the window flags alone but still
            // replies with success.
            Boolean hideStatusbar = call.argument("shouldHideStatusBar");
            if (hideStatusbar != null && activity != null) {
                if (hideStatusbar) {
                    activity.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            result.success(null);
        } else if (call.method.equals("popFlutterView")) {
            //关闭FLutterView
            if (activity instanceof IRouteCallback) {
                ((IRouteCallback) activity).finishPage();
            } else if (mRegistrar.view() instanceof IRouteCallback) {
                ((IRouteCallback) mRegistrar.view()).finishPage();
            }
            result.success(null);
        } else {
            // Unknown method names are reported back to Flutter as not implemented.
            result.notImplemented();
        }
    }

    /**
     * Receives the pre-created view so the host can register plugins on it before the view is
     * detached.
     */
    public interface IPluginRegistrantCallback {
        void onRegisterPlugins(View flutterView);
    }
}
