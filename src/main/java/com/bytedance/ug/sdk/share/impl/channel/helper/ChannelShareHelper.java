package com.bytedance.ug.sdk.share.impl.channel.helper;

/**
 * 分享助手接口
 */
public interface ChannelShareHelper {
}
