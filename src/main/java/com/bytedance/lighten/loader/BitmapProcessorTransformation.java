/*
 * Adapts a lighten Transformation into a Glide BitmapTransformation so it can run inside a Glide
 * request. The processor's key is its identity: its bytes feed Glide's disk cache key, and equals
 * and hashCode compare only keys, so two wrappers around processors with the same key count as the
 * same transformation for caching.
 */
package com.bytedance.lighten.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bytedance.lighten.core.listener.ProducerContext;
import com.bytedance.lighten.core.listener.Transformation;

import java.security.MessageDigest;

public class BitmapProcessorTransformation extends BitmapTransformation {

    private Transformation processor;
    private byte[] keyBytes;

    private ProducerContext defaultCallback;

    public BitmapProcessorTransformation(Transformation processor) {
        this.processor = processor;
        // Encoded once here in Key.CHARSET, so updateDiskCacheKey hashes the same bytes on every
        // call.
        keyBytes = processor.getKey().getBytes(Key.CHARSET);
    }

    private Transformation getProcessor() {
        return this.processor;
    }

    /**
     * Ignores the pool and the target size. The processor receives the bitmap and an empty
     * ProducerContext, which is created on first use and then reused by this instance, and the
     * bitmap of its result is returned.
     */
    @Override protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
            int outWidth, int outHeight) {
        if (defaultCallback == null) {
            defaultCallback = new ProducerContext() {

            };
        }
        return processor.transform(toTransform, defaultCallback).getBitmap();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(keyBytes);
    }

    @Override public boolean equals(@Nullable Object o) {
        if (o instanceof BitmapProcessorTransformation) {
            return TextUtils.equals(processor.getKey(),
                ((BitmapProcessorTransformation) o).getProcessor().getKey());
        }
        return false;
    }

    @Override public int hashCode() {
        return processor.getKey().hashCode();
    }
}
