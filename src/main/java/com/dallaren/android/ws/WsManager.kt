package com.dallaren.android.ws

import com.bytedance.common.wschannel.WsChannelManager
import com.dallaren.android.ws.channel.Channel

/**
 * The channel registry behind ChannelClient: a channel hands its settings to the WebSocket SDK, which connects it; the channel id
 * unregisters it and tells whether it is connected.
 */
class WsManager private constructor() {

    fun registerChannel(channel: Channel) {
        WsChannelManager.registerChannel(channel.getWsChannel())
    }

    fun unregisterChannel(channelId: Int) {
        WsChannelManager.unregisterChannel(channelId)
    }

    fun isChannelActive(channelId: Int): Boolean = WsChannelManager.isConnected(channelId)

    /** Observers a channel's owner registers for as long as it lives (the live room's connection listener). */
    private val observers = java.util.concurrent.CopyOnWriteArraySet<com.dallaren.android.ws.channel.ChannelMarker>()

    fun addObserver(observer: com.dallaren.android.ws.channel.ChannelMarker) = observers.add(observer)

    fun removeObserver(observer: com.dallaren.android.ws.channel.ChannelMarker) = observers.remove(observer)

    companion object {
        val instance by lazy { WsManager() }
    }
}
