/*
 * Contract for a channel's display name and icon resource value.
 */
package com.bytedance.ug.sdk.share.impl.channel.contract;

/**
 * 渠道描述接口
 * 提供渠道的名称和图标
 */
public interface ChannelDescriptor {

    String getChannelName();
    int getChannelIcon();
}
