package com.bytedance.lighten.core.listener;

import android.graphics.Bitmap;

/**
 * Transforms a bitmap.
 */
public interface Transformation {

    /**
     * Returns an identifying key for this transformation.
     */
    String getKey();

    /**
     * Process the bitmap source and return the processed bitmap.
     *
     * @param producerContext contextual information about the current
     *                        Transformation producer
     * @return the BitmapHolder result
     */
    BitmapHolder transform(Bitmap source, ProducerContext producerContext);
}
