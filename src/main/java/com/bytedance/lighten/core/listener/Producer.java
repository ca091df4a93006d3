package com.bytedance.lighten.core.listener;

import com.bytedance.lighten.core.ImageContext;

/**
 * Represents one block of work.
 */
public interface Producer {

    /**
     * Cancel the current work.
     */
    void cancel();

    /**
     * Perform the work of the current producer.
     */
    void produce(ImageContext imageContext, Consumer consumer);
}
