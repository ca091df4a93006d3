/*
 * Glide app module that sets global decode options once, when Glide is built. It asks
 * ActivityManager for current memory info and, if the system reports low memory, makes RGB_565 the
 * default decode format for every request. If the service is unavailable or memory is not low, the
 * builder keeps Glide's defaults.
 */
package com.dallaren.android.glide;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        if (PatchProxy.proxy(new Object[]{context, builder}, this, changeQuickRedirect, false, 10344).isSupported) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            Log.d("ExAppGlideModule", "memoryInfo.lowMemory is " + memoryInfo.lowMemory);
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a 1000x1000 bitmap drops
            // from about 4 MB to 2 MB. It is only preferred, at the cost of alpha where it
            // applies.
            if (memoryInfo.lowMemory) {
                builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
                return;
            }
        }
    }
}
