/*
 * A singleton that drives two signaling links, SignalingManager and SignalingChannel. It connects
 * and disconnects both, and reports connected only when both are up. One listener is registered
 * for callbacks, connection events and messages. User visibility changes are built into
 * Common.Message objects and wrapped in ChannelRequests, with ids from a shared counter.
 */
package com.dallaren.android.ef.coursedetail.classroom

import android.app.Application
import android.os.Build
import android.text.TextUtils
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.NetworkUtils2
import com.ss.android.edu.classroom.signaling.SignalingConfigHolder
import com.ss.android.edu.classroom.signaling.SignalingManager
import com.tt.exkid.Common
import java.util.concurrent.atomic.AtomicInteger

object ClassroomSignaling {

    private var listener: ClassroomSignalingListener? = null

    /**
     * Atomic because ids can be generated from any thread that sends.
     */
    private val sequenceCounter = AtomicInteger(0)

    /**
     * Example: two calls in the same millisecond 1000 with counter values 1 and 2 give "1001" and
     * "1002". Both terms never decrease and the counter always grows, so each id exceeds the last
     * unless the clock steps back.
     */
    private fun generateId(): String {
        val timestamp = System.currentTimeMillis()
        val uniqueSeq = sequenceCounter.incrementAndGet()
        // 毫秒时间戳与递增序列相加
        return (timestamp + uniqueSeq).toString()
    }

    fun init(app: Application) {
        SignalingManager.init(app)
    }

    fun setSignalingListener(listener: ClassroomSignalingListener?) {
        this.listener = listener
        // One object fills all three roles; passing null clears every registration.
        SignalingManager.setListeners(
            callback = listener,
            connectionListener = listener,
            messageListener = listener
        )
    }


    /**
     * 加入房间
     */
    fun joinRoom(config: SignalingConfig) {
        SignalingConfigHolder.parseSignalConnectionConfig(
            config.msgChannelId,
            config.roomId,
            config.token,
            config.frontier,
            config.connOpt
        )
    }


    fun connect() {
        // 需要同时建立两条连接
        SignalingManager.connect()
        // Both links are needed; isConnected requires each of them.
        SignalingChannel.instance.connect()
    }

    fun disconnect() {
        // Closes the links in the reverse order of connect.
        SignalingChannel.instance.disconnect()
        SignalingManager.disconnect()
    }

    fun isConnected() = SignalingManager.isConnected && SignalingChannel.instance.isConnected()

    /**
     * 上报学生状态
     */
    fun sendUserStatus(roomId: String, userId: String, visible: Boolean) {
        // Visible users send a JSON UserJoinMsg; hidden users send an empty string, which
        // buildMessage leaves out of content.
        val userStatus = if (visible) {
            val user = Common.UserInfo().apply {
                this.userId = userId
                userRole = 2
                attributes = buildAttributes(visible)
            }
            val userJoinMsg = Common.UserJoinMsg().apply {
                // Here user is the local UserInfo, not the message's field, because locals win
                // over apply receiver members. Its status is set before the second apply attaches
                // it.
                user.userStatus = 1
            }.apply { this.user = user }
            GsonUtils.toJson(userJoinMsg)
        } else ""
        val msg = buildMessage(
            roomId, userId,
            if (visible) 14 else 15,
            userStatus
        )
        sendChannelMessage(msg)
    }

    /**
     * Every value is a string; visibility mirrors the flag as "1" or "0".
     */
    private fun buildAttributes(visible: Boolean) = mapOf<String, String>(
        "cameraError" to "0",
        "microphoneError" to "0",
        "attr_system_info" to Build.VERSION.RELEASE,
        "attr_app_info" to AppConfigDelegate.versionName,
        "attr_device_name" to "${Build.BRAND}-${Build.MODEL}",
        "attr_network_type" to NetworkUtils2.getNetworkType(AppConfigDelegate.context),
        "attr_user_agent" to "Android",
        "visibility" to (if (visible) "1" else "0"),
        "effect_support" to "0"
    )

    private fun sendChannelMessage(sendMsg: Common.Message) {
        LogDelegator.d("EClassRoomSignaling", "sendChannelMsg: ${sendMsg.msgType}, ${sendMsg.content}")

        val channelRequest = Common.ChannelRequest().apply {
            cmd = 1
            // Converts milliseconds to whole seconds, e.g. 1234567 ms becomes 1234; this mutates
            // the message passed in.
            sendMsg.createTime = System.currentTimeMillis() / 1000
            this.sendMsg = sendMsg
            // A second generateId call, so sequenceId always differs from the message's clientId.
            sequenceId = generateId()
        }
        SignalingManager.sendMessage(channelRequest)
    }

    private fun buildMessage(
        roomId: String,
        fromId: String,
        msgType: Int,
        content: String
    ): Common.Message {
        return Common.Message().apply {
            contentType = "json" // json类型
            clientId = generateId()
            this.roomId = roomId
            channelId = 10.toString()
            serviceId = 2
            this.fromId = fromId // 设置 user_id
            toId = "0"
            deviceId = AppConfigDelegate.serverDeviceId
            this.msgType = msgType
            // Empty content leaves the field unset instead of storing an empty string.
            if (!TextUtils.isEmpty(content)) this.content = content
        }
    }
}
