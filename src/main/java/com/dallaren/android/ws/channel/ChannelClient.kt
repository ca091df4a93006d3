/*
 * Base class that hands a channel to the WsManager singleton. connect registers this object
 * itself. disconnect and isConnected identify the channel only by getChannelId.
 */
package com.dallaren.android.ws.channel

import com.dallaren.android.ws.WsManager

/**
 * 组件调用侧使用 WSChannel 的主要入口
 */
abstract class ChannelClient : Channel {

    private val attributes = HashMap<String, Any>()

    /**
     * 与服务器建立连接
     */
    open fun connect() {
        WsManager.instance.registerChannel(this)
    }

    /**
     * 与服务器断开连接
     */
    open fun disconnect() {
        WsManager.instance.unregisterChannel(getChannelId())
    }

    /**
     * 判断是否连接中
     */
    open fun isConnected(): Boolean = WsManager.instance.isChannelActive(getChannelId())
}
