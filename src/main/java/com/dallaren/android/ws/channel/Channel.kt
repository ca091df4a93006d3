/*
 * Contract for anything that exposes a ChannelInfo and integer channel id.
 */
package com.dallaren.android.ws.channel

import com.bytedance.common.wschannel.ChannelInfo

interface Channel {

    fun getWsChannel(): ChannelInfo

    fun getChannelId(): Int
}
