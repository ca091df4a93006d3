/*
 * Process-wide singleton holding a mutable list of channel items; getChannelList hands out the
 * live field itself, so every caller sees any change made through it.
 */
package com.bytedance.ug.sdk.share.impl.manager;

import com.bytedance.ug.sdk.share.api.model.ChannelItem;

import java.util.ArrayList;

/**
 * 渠道注册表
 * 持有渠道列表的单例
 */
public class ChannelRegistry {
    private ArrayList<ChannelItem> channelList = new ArrayList<>();

    public static ChannelRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ArrayList<ChannelItem> getChannelList() {
        return channelList;
    }

    private static class InstanceHolder {
        private static ChannelRegistry INSTANCE = new ChannelRegistry();
    }
}
