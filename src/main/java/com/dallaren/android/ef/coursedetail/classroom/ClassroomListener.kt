/*
 * Callback contract for classroom events: connection state changes, chat messages, room online
 * status, time sync, and the result codes of kick, join and leave operations.
 */
package com.dallaren.android.ef.coursedetail.classroom

import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon

/**
 * 房间的监听事件
 */
interface ClassroomListener {

    /**
     * 底层连接状态发生变化时候
     */
    fun onStatusUpdate(old: RoomConnectionState, new: RoomConnectionState)

    /**
     * 服务发送过来的消息
     */
    fun onChatMessages(msgList: List<Pb_ChatApiCommon.ChatMessage>)

    /**
     * 房间的在线状态变化
     */
    fun onRoomStatus(data: ERoomStatusInfo)

    fun onTimeSync(timestamp: Long)

    /**
     * 踢人操作结果
     */
    fun onKickResult(code: Int)

    /**
     * 加入房间结果
     */
    fun onJoinResult(code: Int)

    /**
     * 退出房间结果
     */
    fun onLeaveResult(code: Int)

}
