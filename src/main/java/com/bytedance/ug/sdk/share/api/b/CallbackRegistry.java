/*
 * Registers a ShareCallback under a channel name.
 */
package com.bytedance.ug.sdk.share.api.b;

import com.bytedance.ug.sdk.share.api.a.ShareCallback;

/**
 * CallbackRegistry
 */
public interface CallbackRegistry {
    void register(String channel, ShareCallback callback);
}
