// Stand-in for the vendor Flutter engine's (not served) NativeLoadCallback: how a native image loader
// answers the engine's image request.
package io.flutter.view;

import android.graphics.Bitmap;

public interface NativeLoadCallback {
    void onLoadSuccess(String key, Bitmap bitmap);

    void onLoadFail(String key);

    void nativeFailCallback(String message);
}
