/*
 * Abstract base for channel handlers; it keeps the Context given at construction and a share
 * helper field that this class never sets.
 */
package com.bytedance.ug.sdk.share.impl.channel;

import android.content.Context;

import com.bytedance.ug.sdk.share.impl.channel.contract.ChannelHandler;
import com.bytedance.ug.sdk.share.impl.channel.helper.ChannelShareHelper;

public abstract class BaseChannelHandler implements ChannelHandler {
    protected Context mContext;
    protected ChannelShareHelper shareHelper;

    public BaseChannelHandler(Context context) {
        this.mContext = context;
    }

}
