package com.bytedance.lighten.core.listener;

import android.graphics.Bitmap;

/**
 * Holds a Bitmap.
 */

public interface BitmapHolder {

    /**
     * Returned by Transformation.transform to carry the processed bitmap.
     */
    Bitmap getBitmap();
}
