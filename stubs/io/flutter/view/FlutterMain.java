// Stand-in for the Flutter engine's (not served) FlutterMain: engine start-up. No Dart code is shipped
// or run here, so start-up completes at once and there is no app bundle (findAppBundlePath is null).
package io.flutter.view;

import android.content.Context;
import android.os.Handler;

public final class FlutterMain {
    private static volatile boolean started;

    private FlutterMain() {
    }

    public static void startInitialization(Context context) {
        started = true;
    }

    public static void ensureInitializationComplete(Context context, String[] args) {
        started = true;
    }

    public static void ensureInitializationCompleteAsync(Context context, String[] args, Handler handler,
                                                         Runnable callback) {
        started = true;
        handler.post(callback);
    }

    public static boolean isStarted() {
        return started;
    }

    public static String findAppBundlePath(Context context) {
        return null;
    }
}
