/*
 * Runs classroom signaling over the shared websocket channel. After init registers this object as
 * the channel's message listener and connection observer, connect and disconnect drive the shared
 * connection. Outgoing requests are wrapped by SignalingConfigHolder, and only sent while
 * connected. Incoming payloads are parsed from JSON into ChannelResponse and passed to the
 * response callback. Connection events go to the state listener.
 */
package com.ss.android.edu.classroom.signaling.frontier

import android.app.Application
import android.content.Context
import com.bytedance.common.wschannel.WsChannelSdk
import com.bytedance.common.wschannel.event.ConnectEvent
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.edu.classroom.common.GsonHelper
import com.ss.android.edu.classroom.common.LogHelper
import com.ss.android.edu.classroom.signaling.SignalingCallback
import com.ss.android.edu.classroom.signaling.SignalingConfigHolder
import com.ss.android.edu.classroom.signaling.SignalingStringProvider
import com.ss.android.edu.wsbusiness.base.ConnectionChangeObserver
import com.ss.android.edu.wsbusiness.base.WsMsgListener
import com.tt.exkid.Common
import org.json.JSONObject
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class FrontierSignalChannel(
    responseCallback: SignalingCallback,
    stateListener: FrontierConnectionListener
) : ConnectionChangeObserver, WsMsgListener {

    /**
     * This is a shared singleton, so another FrontierSignalChannel that calls init takes over the
     * message listener and gets the responses instead.
     */
    private val frontierChannel: ClassRoomWsChannel = ClassRoomWsChannel.instance
    private lateinit var context: Context
    private lateinit var messageProvider: SignalingStringProvider
    private var responseCallback: SignalingCallback
    private var stateListener: FrontierConnectionListener

    init {
        this.responseCallback = responseCallback
        this.stateListener = stateListener
    }

    /**
     * Must run before connect, or incoming messages will not reach this object. The callback given
     * here replaces the one passed to the constructor.
     */
    fun init(app: Application, responseCallback: SignalingCallback) {
        this.responseCallback = responseCallback

        context = app.applicationContext
        frontierChannel.setMsgReceiveObserver(this)
        frontierChannel.addConnectionChangeObserver(this)
    }

    fun setMessageProvider(provider: SignalingStringProvider) {
        messageProvider = provider
    }

    fun connect() {
        LogHelper.i("ClassRoomSignal", "Frontier connect")
        frontierChannel.connect()
    }

    fun disconnect() {
        LogHelper.i("ClassRoomSignal", "Frontier disconnect")
        frontierChannel.disconnect()
    }

    fun isConnected(): Boolean {
        return frontierChannel.isConnected()
    }

    /**
     * Nothing is queued: a request made while disconnected is logged and lost.
     */
    fun sendMsg(request: Common.ChannelRequest) {
        if (isConnected()) {
            // The SDK's own context is used here, not the one stored by init.
            val msg = SignalingConfigHolder.createWsChannelMsg(WsChannelSdk.getContext(), request)
            frontierChannel.sendMessage(msg)
        } else {
            LogHelper.w("ClassRoomSignal", "Frontier sendMsg: don't connected")
        }
    }

    override fun onMessage(msg: WsChannelMsg) {
        LogHelper.d("ClassRoomSignal", "Frointer onReceiveMsg")
        // The payload bytes are decoded as UTF-8 and then parsed from JSON into ChannelResponse
        // before the callback gets it.
        val jsonString = msg.payload.toString(Charset.forName(StandardCharsets.UTF_8.name()))

        val response = GsonHelper.fromJson(jsonString, Common.ChannelResponse::class.java)
        responseCallback.onChannelResponse(response)
    }

    override fun onConnectionChanged(event: ConnectEvent?, obj: JSONObject?) {
        LogHelper.d("ClassRoomSignal", "Frointer onReceiveConnectEvent: $event")
        // Null events are dropped, and the extra JSON object is never used.
        if (event != null) {
            stateListener.onConnectEvent(event)
        }
    }
}
