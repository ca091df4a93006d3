package com.bytedance.ug.sdk.share.impl.channel.contract;

/**
 * 渠道处理器接口
 */
public interface ChannelHandler {
}
