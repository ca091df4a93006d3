package com.ss.android.edu.classroom.signaling

import com.bytedance.common.wschannel.event.ConnectionState

/**
 * onConnectionTypeChanged gets 1 on fallback to polling and 2 on return to frontier.
 */
interface ConnectionListener {

    /**
     * WebSocket 连接状态变化回调
     *
     * @param state WebSocket 连接状态 [ConnectionState]
     */
    fun onConnectionStateChanged(state: ConnectionState)

    /**
     * 连接类型
     */
    fun onConnectionTypeChanged(type: Int) {}
}
