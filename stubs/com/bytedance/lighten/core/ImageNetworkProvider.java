// Stand-in for the Lighten image loader core (com.bytedance.lighten.core, not served):
// an app-given network stack for image bytes (LoaderConfig.getNetworkFetcher).
package com.bytedance.lighten.core;

import com.bytedance.lighten.core.listener.Consumer;

public interface ImageNetworkProvider {
    Fetcher getNetworkFetcher();

    interface Fetcher {
        void fetch(ImageContext context, Consumer consumer);

        void cancel();
    }
}
