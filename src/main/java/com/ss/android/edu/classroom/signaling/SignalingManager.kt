/*
 * Runs classroom signaling over two channels: a long-lived frontier connection and a polling
 * fallback. connect() opens only the frontier channel. onConnectEvent then starts polling when the
 * frontier connection drops and stops it when the frontier reconnects. Outgoing requests go to
 * whichever channel is live. Incoming responses are queued on the message dispatcher and forwarded
 * to the registered SignalingCallback. Both channels receive this object as their callback and
 * string provider, so they share lastMsgId through onLastMsgIdUpdated and provideString.
 */
package com.ss.android.edu.classroom.signaling

import android.app.Application
import com.bytedance.common.wschannel.event.ConnectionState
import com.bytedance.common.wschannel.event.ConnectEvent
import com.bytedance.ex.channel_v1_get_msgs.proto.Pb_ChannelV1GetMsgs
import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg
import com.ss.android.edu.classroom.common.LogHelper
import com.ss.android.edu.classroom.signaling.frontier.FrontierConnectionListener
import com.ss.android.edu.classroom.signaling.frontier.FrontierSignalChannel
import com.ss.android.edu.classroom.signaling.polling.PollingChannel
import com.tt.exkid.Common

object SignalingManager : SignalingCallback,
        FrontierConnectionListener,
        LastMsgIdListener,
        SignalingStringProvider {

    private var connectionListener: ConnectionListener? = null
    private var messageCallback: SignalingCallback? = null
    /**
     * Gates every inbound callback except the raw connection-state report. It is true between
     * connect() and the end of disconnect(); results arriving outside that span are dropped.
     */
    private var connectRequested = false

    /**
     * Holds "0" until a channel reports a newer id through onLastMsgIdUpdated.
     */
    private var lastMsgId: String = "0"

    /**
     * 接收到推送消息后分发给不同类型注册的观察者
     */
    private val messageDispatcher = SignalingMessageHandler(this)

    /**
     * 长连接信令通道负责信令收发
     */
    private val frontierChannel = FrontierSignalChannel(this, this)
    /**
     * 轮询信令通道负责信令收发
     */
    private val pollingChannel = PollingChannel()

    fun setListeners(
            callback: SignalingCallback?,
            connectionListener: ConnectionListener?,
            messageListener: MessageListener?
    ) {
        this.messageCallback = callback
        this.connectionListener = connectionListener
        // The message listener is stored only in the dispatcher and is not held by this object.
        messageDispatcher.setDispatcher(messageListener)
    }

    fun init(app: Application) {
        frontierChannel.init(app, this)
        frontierChannel.setMessageProvider(this)

        pollingChannel.init(app, this)
        pollingChannel.setMessageProvider(this)
    }

    /**
     * Only the frontier channel is opened here; polling starts later from onConnectEvent if the
     * frontier connection fails.
     */
    fun connect() {
        connectRequested = true
        frontierChannel.connect()
    }

    fun disconnect() {
        frontierChannel.disconnect()
        // Polling is stopped only if it is running, because it may never have started.
        if (pollingChannel.isConnected()) {
            pollingChannel.disconnect()
        }
        connectRequested = false
    }

    val isConnected: Boolean
        get() = frontierChannel.isConnected()


    fun sendMessage(request: Common.ChannelRequest) {
        // The channel is chosen again on every call. For example, while the frontier connection is
        // down, requests go out by polling.
        if (frontierChannel.isConnected()) {
            LogHelper.debug("ClassRoomSignal", "send msg by frontier")
            frontierChannel.sendMsg(request)
        } else {
            LogHelper.debug("ClassRoomSignal", "send msg by poll")
            pollingChannel.sendMsg(request)
        }
    }

    override fun provideString(): String {
        return lastMsgId
    }

    override fun onLastMsgIdUpdated(lastMsgId: String) {
        this.lastMsgId = lastMsgId
    }

    override fun onConnectEvent(event: ConnectEvent) {
        // The connection state reaches the listener before the gate check, so the UI sees state
        // changes even when no connection was requested.
        connectionListener?.onConnectionStateChanged(event.connectionState)

        if (!connectRequested) {
            return
        }

        LogHelper.debug("ClassRoomSignal", "onFrontierConnectChanged ${event.connectionState.typeValue}")
        when (event.connectionState) {
            // Both branches check the polling state first, so repeated events of the same kind
            // start or stop polling only once. CONNECTED stops polling and reports type 2; any
            // other state starts polling and reports type 1.
            ConnectionState.CONNECTED -> if (pollingChannel.isConnected()) {
                pollingChannel.disconnect()
                connectionListener?.onConnectionTypeChanged(2)
            }
            else -> if (!pollingChannel.isConnected()) {
                pollingChannel.connect()
                connectionListener?.onConnectionTypeChanged(1)
            }
        }
    }

    /**
     * 接收到频道响应
     */
    override fun onChannelResponse(channelResponse: Common.ChannelResponse?) {
        if (!connectRequested) {
            return
        }

        // A null response skips the dispatcher but is still forwarded as null to messageCallback.
        channelResponse?.run {
            messageDispatcher.enqueueChannelResponse(channelResponse)
        }

        messageCallback?.onChannelResponse(channelResponse)
    }

    /**
     * 接收到getMessages响应
     */
    override fun onGetMessages(msgsRes: Common.GetMessagesRes?) {
        if (!connectRequested) {
            return
        }

        msgsRes?.let {
            // The polled result is wrapped in a ChannelV1GetMsgsResponse with errNo set to 0, so
            // the dispatcher handles it through its polling-response path.
            val response = Pb_ChannelV1GetMsgs.ChannelV1GetMsgsResponse()
            response.errNo = 0
            response.msgsRes = msgsRes
            messageDispatcher.enqueuePollingResponse(response)
        }

        messageCallback?.onGetMessages(msgsRes)
    }

    override fun onError(code: Int, errTips: String) {
        if (!connectRequested) {
            return
        }

        messageCallback?.onError(code, errTips)
    }

    /**
     * Forwards the send outcome unchanged once the gate check passes.
     */
    override fun onSendMsgResult(request: Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest, success: Boolean, errNo: Int, errTips: String, stateId: Int) {
        if (!connectRequested) {
            return
        }

        messageCallback?.onSendMsgResult(request, success, errNo, errTips, stateId)
    }
}
