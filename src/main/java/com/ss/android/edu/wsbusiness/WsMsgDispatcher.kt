/*
 * Maps channel ids to WsChannel instances and hands each incoming message to the channel whose id
 * matches the message's channel id.
 */
package com.ss.android.edu.wsbusiness

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.edu.wsbusiness.base.WsChannel

class WsMsgDispatcher {

    private val channels = mutableMapOf<Int, WsChannel>()

    fun addChannel(wsChannel: WsChannel) {
        val channelId = wsChannel.channelId
        // The first channel registered for an id wins until unregisterChannel removes it.
        if (!channels.containsKey(channelId)) {
            channels[channelId] = wsChannel
        }
    }

    fun unregisterChannel(channelId: Int) {
        channels.remove(channelId)
    }

    /**
     * 分发消息到对应的WsChannel中
     */
    fun dispatchMessage(msg: WsChannelMsg?) {
        // Null messages and messages for unknown ids are dropped.
        msg?.let { message ->
            channels[message.channelId]?.onMessage(message)
        }
    }
}
