/*
 * Each helper here runs one room or channel request and splits the outcome across two callbacks. A
 * nonzero errNo goes to handleError with the server's code, its tips and no throwable. A zero
 * errNo sends the payload to the typed success handler. A thrown failure goes to handleError with
 * code -1 and the throwable itself. Every call builds a fresh RpcClient around the container it is
 * given.
 */
package com.ss.android.edu.classroom.rpc

import com.bytedance.ex.channel_v1_get_msgs.proto.Pb_ChannelV1GetMsgs
import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg
import com.bytedance.ex.room_v1_check_room.proto.Pb_RoomV1CheckRoom
import com.tt.exkid.Common
import io.reactivex.disposables.CompositeDisposable

fun createClient(disposable: CompositeDisposable?): RpcClient {
    return RpcClient(disposable)
}

fun checkRoom(disposable: CompositeDisposable, request: Pb_RoomV1CheckRoom.CheckRoomV1Request, handleCheckRoom: (Pb_RoomV1CheckRoom.CheckRoomData) -> Unit, handleError: (Int, String, Throwable?) -> Unit) {
    createClient(disposable).checkRoom(request).subscribe({
        if (it.errNo != 0) {
            handleError(it.errNo, it.errTips, null)
        } else {
            handleCheckRoom(it.data)
        }
    }, {
        // The throwable's message may be null, and toString then yields the text "null".
        handleError(-1, it.message.toString(), it)
    })
}

fun getMessages(disposable: CompositeDisposable, request: Pb_ChannelV1GetMsgs.ChannelV1GetMsgsRequest, handleMessageRes: (Common.GetMessagesRes) -> Unit, handleError: (Int, String, Throwable?) -> Unit) {
    createClient(disposable).getMessages(request).subscribe({
        if (it.errNo != 0) {
            handleError(it.errNo, it.errTips, null)
        } else {
            handleMessageRes(it.msgsRes)
        }
    }, {
        handleError(-1, it.message.toString(), it)
    })
}

/**
 * Unlike the other two helpers, this one takes no container, so its client is built with null.
 */
fun sendMessage(request: Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest, handleSuccess: () -> Unit, handleError: (Int, String, Throwable?) -> Unit) {
    createClient(null).sendMessage(request).subscribe({
        if (it.errNo != 0) {
            handleError(it.errNo, it.errTips, null)
        } else {
            handleSuccess()
        }
    }, {
        handleError(-1, it.message.toString(), it)
    })
}
