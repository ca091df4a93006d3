/*
 * Connects the classroom to the shared websocket business layer through one lazily created
 * instance. Its channel id and channel info are read from SignalingConfigHolder each time they are
 * asked for. Each incoming message is passed to the single registered listener. Connection
 * observers are handed to WsBusinessManager and not kept here. Login and device id changes are
 * ignored.
 */
package com.ss.android.edu.classroom.signaling.frontier

import com.bytedance.common.wschannel.ChannelInfo
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.edu.classroom.signaling.SignalingConfigHolder
import com.ss.android.edu.wsbusiness.WsBusinessManager
import com.ss.android.edu.wsbusiness.base.AbstractWsChannel
import com.ss.android.edu.wsbusiness.base.ConnectionChangeObserver
import com.ss.android.edu.wsbusiness.base.WsMsgListener

class ClassRoomWsChannel private constructor() : AbstractWsChannel() {

    private var msgReceiveObserver: WsMsgListener? = null

    override val channelId: Int
        get() = SignalingConfigHolder.getChannelTimeout()

    /**
     * Built again on every read, so changes in SignalingConfigHolder are picked up at the next
     * use.
     */
    override val wsConfig: ChannelInfo
        get() = SignalingConfigHolder.createWsChannelInfo()

    override fun onMessage(msg: WsChannelMsg) {
        // If no listener has been set yet, the message is dropped.
        msgReceiveObserver?.onMessage(msg)
    }

    fun setMsgReceiveObserver(msgReceiveObserver: WsMsgListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.msgReceiveObserver = msgReceiveObserver
    }

    fun addConnectionChangeObserver(connectionChangeObserver: ConnectionChangeObserver) {
        WsBusinessManager.addConnectionObserver(connectionChangeObserver)
    }

    override fun onUserLogin() {
    }

    override fun onDeviceIdChanged(did: String) {
    }

    companion object {
        /**
         * The constructor is private, so every caller shares this one channel and its connection.
         */
        val instance by lazy { ClassRoomWsChannel() }
    }
}
