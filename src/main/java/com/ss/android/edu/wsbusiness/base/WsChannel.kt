/*
 * A channel supplies its id and config for registration, and receives message, user-login and
 * device-id callbacks.
 */
package com.ss.android.edu.wsbusiness.base

import com.bytedance.common.wschannel.ChannelInfo
import com.bytedance.common.wschannel.model.WsChannelMsg

/**
 * 代表一个ws连接频道，频道和Channel ID 一一对应
 */
interface WsChannel {

    val channelId: Int

    val wsConfig: ChannelInfo

    fun onMessage(msg: WsChannelMsg)

    fun onUserLogin()

    fun onDeviceIdChanged(did: String)
}
