// Stand-in for the Flutter engine's (not served) FlutterView: a SurfaceView that shows the Flutter UI. Its
// messenger is its FlutterNativeView's; made with an activity, the view and the activity are attached
// to the native view's plugin registry. Nothing is drawn (no engine); the first-frame listeners are
// told once the view runs a bundle; the lifecycle calls go to Dart as
// flutter/lifecycle messages.
package io.flutter.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import io.flutter.app.FlutterPluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterView extends android.view.SurfaceView implements BinaryMessenger {
    private final FlutterNativeView nativeView;
    private final List<FirstFrameListener> firstFrameListeners = new ArrayList<>();

    public FlutterView(Context context) {
        this(context, null, null);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    public FlutterView(Context context, AttributeSet attrs, FlutterNativeView nativeView) {
        super(context, attrs);
        this.nativeView = nativeView != null ? nativeView : new FlutterNativeView(context.getApplicationContext());
        Activity activity = activityOf(context);
        if (activity != null) {
            this.nativeView.getPluginRegistry().attach(this, activity);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public FlutterNativeView getFlutterNativeView() {
        return nativeView;
    }

    public FlutterPluginRegistry getPluginRegistry() {
        return nativeView.getPluginRegistry();
    }

    public void runFromBundle(FlutterRunArguments args) {
        nativeView.runFromBundle(args);
        onFirstFrame();
    }

    /** Tells the first-frame listeners. */
    public void onFirstFrame() {
        for (FirstFrameListener listener : new ArrayList<>(firstFrameListeners)) {
            listener.onFirstFrame();
        }
    }

    public void onStart() {
    }

    public void onPostResume() {
        sendToDart("flutter/lifecycle", "AppLifecycleState.resumed");
    }

    public void onPause() {
        sendToDart("flutter/lifecycle", "AppLifecycleState.inactive");
    }

    public void onStop() {
        sendToDart("flutter/lifecycle", "AppLifecycleState.paused");
    }

    public void addFirstFrameListener(FirstFrameListener listener) {
        firstFrameListeners.add(listener);
    }

    public void destroy() {
        nativeView.destroy();
    }

    @Override
    public void setMessageHandler(String channel, Object handler) {
        nativeView.setMessageHandler(channel, handler);
    }

    @Override
    public Object getMessageHandler(String channel) {
        return nativeView.getMessageHandler(channel);
    }

    @Override
    public void sendToDart(String channel, Object message) {
        nativeView.sendToDart(channel, message);
    }

    public interface FirstFrameListener {
        void onFirstFrame();
    }
}
