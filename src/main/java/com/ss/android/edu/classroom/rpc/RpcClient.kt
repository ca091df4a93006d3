/*
 * Wraps each generated service call in an ObservableSubscriber and hands it the same container the
 * client was built with. Callers pick one request method and then subscribe on the result.
 */
package com.ss.android.edu.classroom.rpc

import com.bytedance.ex.api.service.Pb_Service
import com.bytedance.ex.channel_v1_get_msgs.proto.Pb_ChannelV1GetMsgs
import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg
import com.bytedance.ex.room_v1_check_room.proto.Pb_RoomV1CheckRoom
import io.reactivex.disposables.CompositeDisposable

/**
 * The container may be null. It is passed unchanged to every ObservableSubscriber this client
 * creates.
 */
class RpcClient(private val disposables: CompositeDisposable?) {
    fun getMessages(request: Pb_ChannelV1GetMsgs.ChannelV1GetMsgsRequest): ObservableSubscriber<Pb_ChannelV1GetMsgs.ChannelV1GetMsgsResponse> {
        return ObservableSubscriber(Pb_Service.channelV1GetMsgsRxJava(request), disposables)
    }

    fun sendMessage(request: Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest): ObservableSubscriber<Pb_ChannelV1SendMsg.ChannelV1SendMsgResponse> {
        return ObservableSubscriber(Pb_Service.channelV1SendMsgRxJava(request), disposables)
    }

    fun checkRoom(request: Pb_RoomV1CheckRoom.CheckRoomV1Request): ObservableSubscriber<Pb_RoomV1CheckRoom.CheckRoomV1Response> {
        return ObservableSubscriber(Pb_Service.checkRoomRxJava(request), disposables)
    }
}
