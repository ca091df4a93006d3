/*
 * Handles one kind of message, chosen by the string getKey returns.
 */
package com.ss.android.edu.wsbusiness.base

import com.bytedance.common.wschannel.model.WsChannelMsg

/**
 * 和具体的ws serviceId / method对应
 */
interface WsBusiness {

    fun getKey(): String

    fun handleMessage(msg: WsChannelMsg)

}
