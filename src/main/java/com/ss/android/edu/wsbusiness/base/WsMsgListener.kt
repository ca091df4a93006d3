/*
 * Single-method callback that receives a non-null WsChannelMsg.
 */
package com.ss.android.edu.wsbusiness.base

import com.bytedance.common.wschannel.model.WsChannelMsg

interface WsMsgListener {
    fun onMessage(msg: WsChannelMsg)
}
