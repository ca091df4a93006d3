/*
 * Holds the Glide data callback given by NetworkDataFetcher, in the Consumer type that the
 * provider's network fetcher receives.
 */
package com.bytedance.lighten.loader;

import com.bumptech.glide.load.data.DataFetcher;
import com.bytedance.lighten.core.listener.Consumer;

import java.io.InputStream;

public class StreamCallbackWrapper implements Consumer {

    private DataFetcher.DataCallback<? super InputStream> callback;

    public StreamCallbackWrapper(DataFetcher.DataCallback<? super InputStream> callback) {
        this.callback = callback;
    }
}
