/*
 * Reports the result of a bitmap load: a nullable bitmap, or a nullable failure cause.
 */
package com.bytedance.lighten.core.listener;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapCallback {

    void onSuccess(@Nullable Bitmap bitmap);

    void onFailure(@Nullable Throwable t);

}
