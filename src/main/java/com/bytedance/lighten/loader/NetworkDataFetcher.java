/*
 * A Glide DataFetcher that hands network loads to a lighten ImageNetworkProvider. loadData turns
 * the GlideUrl's string and headers into an ImageContext and passes it, with a
 * StreamCallbackWrapper around Glide's callback, to the provider's network fetcher. cancel goes to
 * that same fetcher. The static requestManager is shared by all instances and must be set before
 * loadData or cancel runs.
 */
package com.bytedance.lighten.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bytedance.lighten.core.ImageContext;
import com.bytedance.lighten.core.ImageNetworkProvider;
import com.bytedance.lighten.core.utils.UriUtils;

import java.io.InputStream;

public class NetworkDataFetcher implements DataFetcher<InputStream> {

    private GlideUrl glideUrl;
    public static ImageNetworkProvider requestManager;

    public NetworkDataFetcher(GlideUrl glideUrl) {
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(@NonNull Priority priority,
            @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        StreamCallbackWrapper wrapper = new StreamCallbackWrapper(callback);
        ImageContext context = new ImageContext();
        context.uri = UriUtils.parseUri(glideUrl.toStringUrl());
        context.headers = glideUrl.getHeaders();
        requestManager.getNetworkFetcher().fetch(context, wrapper);
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {
        requestManager.getNetworkFetcher().cancel();
    }

    @NonNull @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull @Override public DataSource getDataSource() {
        // REMOTE tells Glide the data came from the network.
        return DataSource.REMOTE;
    }
}
