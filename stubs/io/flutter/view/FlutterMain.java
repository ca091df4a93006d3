// Stand-in for the Flutter engine's (not served) FlutterMain: engine start-up. No Dart code is shipped
// or run here, so start-up completes at once and there is no app bundle (findAppBundlePath is null).
package io.flutter.view;

import android.content.Context;
import android.os.Handler;

public final class FlutterMain {
    private FlutterMain() {
    }

    public static void startInitialization(Context context) {
    }

    public static void ensureInitializationComplete(Context context, String[] args) {
    }

    public static void ensureInitializationCompleteAsync(Context context, String[] args, Handler handler,
                                                         Runnable callback) {
        handler.post(callback);
    }

    public static String findAppBundlePath(Context context) {
        return null;
    }
}
