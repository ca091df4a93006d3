/*
 * Base channel that delegates connect, disconnect, status checks and sending to WsBusinessManager.
 * It routes each message it receives to a registered WsBusiness by key.
 */
package com.ss.android.edu.wsbusiness.base

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.edu.wsbusiness.WsBusinessManager

/**
 * 抽象类，实现基本的ws管理操作
 */
abstract class AbstractWsChannel : WsChannel {

    private val businesses = HashMap<String, WsBusiness>()

    open fun connect() {
        WsBusinessManager.addChannel(this)
    }

    open fun disconnect() {
        WsBusinessManager.removeChannel(channelId)
    }

    open fun isConnected(): Boolean {
        return WsBusinessManager.isChannelConnected(channelId)
    }

    open fun sendMessage(msg: WsChannelMsg) {
        WsBusinessManager.sendMessage(msg)
    }

    override fun onMessage(msg: WsChannelMsg) {
        findBusiness(msg)?.handleMessage(msg)
    }

    open fun addBusiness(business: WsBusiness) {
        val key = business.getKey()
        // The first business added for a key is kept; later ones are ignored.
        if (!businesses.containsKey(key)) {
            businesses[key] = business
        }
    }

    private fun findBusiness(msg: WsChannelMsg): WsBusiness? {
        // Built as yL() and getMethod() joined by a colon, the same shape as
        // AbstractBusiness.getKey. A message with no matching business is dropped.
        val key = "${msg.yL()}:${msg.getMethod()}"
        return businesses[key]
    }
}
