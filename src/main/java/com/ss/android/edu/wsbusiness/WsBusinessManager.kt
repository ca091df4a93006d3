/*
 * Single entry point that ties the WsChannelManager connection to app-level channels. init
 * installs an adapter that forwards connection events to a WsConnectionController and incoming
 * messages to a WsMsgDispatcher, stores the given channels, then enables the connection. Every
 * channel in channelMap gets device-id and login notifications. Only channels passed to addChannel
 * are also registered with the dispatcher and WsChannelManager, so only those receive messages.
 * Each public method is synchronized on this object.
 */
package com.ss.android.edu.wsbusiness

import android.app.Application
import com.bytedance.common.wschannel.WsChannelManager
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.edu.wsbusiness.base.ConnectionChangeObserver
import com.ss.android.edu.wsbusiness.base.WsChannel
import kotlin.LazyThreadSafetyMode

object WsBusinessManager {

    private val msgDispatcher: WsMsgDispatcher by lazy(LazyThreadSafetyMode.NONE) {
        WsMsgDispatcher()
    }

    private val connectionController: WsConnectionController by lazy(LazyThreadSafetyMode.NONE) {
        WsConnectionController()
    }

    private val channelMap = mutableMapOf<Int, WsChannel>()

    private var currentApplication: Application? = null

    @Synchronized
    fun init(application: Application, channels: List<WsChannel>?) {
        currentApplication = application
        // The listener is installed before the connection is enabled, so events raised once
        // enabled already have somewhere to go.
        WsChannelManager.setListener(application, WsChannelAdapter(msgDispatcher, connectionController))
        channels?.forEach { channel ->
            channelMap[channel.channelId] = channel
        }
        WsChannelManager.setEnabled(application, true)
    }

    @Synchronized
    fun release(application: Application) {
        WsChannelManager.setListener(application, null)
    }

    @Synchronized
    fun addChannel(channel: WsChannel) {
        val channelId = channel.channelId
        // A later channel with an existing id does not replace the stored one here, yet it is
        // still handed to the dispatcher and registered with its own config.
        if (!channelMap.containsKey(channelId)) {
            channelMap[channelId] = channel
        }
        msgDispatcher.addChannel(channel)
        WsChannelManager.registerChannel(channel.wsConfig)
    }

    @Synchronized
    fun removeChannel(channelId: Int) {
        // Unregisters from the connection first, then stops message dispatch and login or
        // device-id notifications for that id.
        WsChannelManager.unregisterChannel(channelId)
        msgDispatcher.unregisterChannel(channelId)
        channelMap.remove(channelId)
    }

    @Synchronized
    fun sendMessage(msg: WsChannelMsg) {
        WsChannelManager.sendMessage(msg)
    }

    @Synchronized
    fun isChannelConnected(channelId: Int): Boolean {
        return WsChannelManager.isConnected(channelId)
    }

    @Synchronized
    fun updateDeviceId(did: String) {
        channelMap.values.forEach { channel ->
            channel.onDeviceIdChanged(did)
        }
    }

    @Synchronized
    fun onUserLogin() {
        channelMap.values.forEach { channel ->
            channel.onUserLogin()
        }
    }

    @Synchronized
    fun addConnectionObserver(observer: ConnectionChangeObserver) {
        connectionController.addObserver(observer)
    }
}
