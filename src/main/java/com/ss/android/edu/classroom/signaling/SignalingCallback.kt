/*
 * Reports signaling errors, send results and raw channel and getMessages responses.
 * SignalingManager both implements this and forwards each call to another implementation.
 */
package com.ss.android.edu.classroom.signaling

import com.bytedance.ex.channel_v1_send_msg.proto.Pb_ChannelV1SendMsg
import com.tt.exkid.Common

interface SignalingCallback {
    fun onError(code: Int, errTips: String)
    /**
     * Receives the send request together with its outcome.
     */
    fun onSendMsgResult(request: Pb_ChannelV1SendMsg.ChannelV1SendMsgRequest, success: Boolean, errNo: Int, errTips: String, stateId: Int) {}
    fun onChannelResponse(channelResponse: Common.ChannelResponse?) {}
    fun onGetMessages(msgsRes: Common.GetMessagesRes?) {}
}
