/*
 * Implements ImageCache while holding the given context and a Handler bound to the main looper;
 * only code in this package can construct it.
 */
package com.bytedance.lighten.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.lighten.core.ImageCache;

public class LightenInitializer implements ImageCache {

    private Context mContext;
    private Handler mHandler;

    LightenInitializer(Context context) {
        this.mContext = context;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

}
