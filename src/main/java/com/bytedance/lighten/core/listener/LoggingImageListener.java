/*
 * Logs four lifecycle events to logcat at debug level under the tag "Lighten:": start,
 * intermediate set, intermediate failure and release. Being abstract, it leaves onFinalImageSet
 * and onFailure for subclasses, so a subclass only has to handle the final outcome.
 */
package com.bytedance.lighten.core.listener;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.lighten.core.ImageInfo;

/**
 * A simple implementation of the image display listener that logs events with the logcat
 */

public abstract class LoggingImageListener implements ImageRequestListener {

    /**
     * The view argument is accepted but not logged; only the uri is written.
     */
    @Override
    public void onStart(Uri uri, @Nullable View view) {
        Log.d("Lighten:", "onStart: uri=" + uri);
    }

    @Override
    public void onIntermediateImageSet(Uri uri, @Nullable ImageInfo imageInfo) {
        Log.d("Lighten:", "onIntermediateImageSet: uri=" + uri + ", imageInfo=" + imageInfo);
    }

    @Override
    public void onIntermediateImageFailed(Uri uri, Throwable throwable) {
        Log.d("Lighten:", "onIntermediateImageFailed: uri=" + uri + ", throwable=" + throwable);
    }

    @Override
    public void onRelease(Uri uri) {
        Log.d("Lighten:", "onRelease: uri=" + uri);
    }

}
