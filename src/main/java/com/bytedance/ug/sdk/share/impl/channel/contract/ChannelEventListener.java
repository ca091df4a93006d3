/*
 * Empty marker interface for channel event listeners; it declares no methods.
 */
package com.bytedance.ug.sdk.share.impl.channel.contract;

public interface ChannelEventListener {

}
