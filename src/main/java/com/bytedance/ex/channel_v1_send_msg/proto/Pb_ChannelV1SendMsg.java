/*
 * Request and response of the send_msg route posted by Pb_Service.channelV1SendMsgRxJava. The
 * request wraps one Common.Message with a sequence id, and the response holds only an error number
 * and tips.
 */
package com.bytedance.ex.channel_v1_send_msg.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

/**
 * channel/v1/send_msg: sends one signalling message over HTTP when the long connection is down.
 */
public final class Pb_ChannelV1SendMsg {

    @RpcKeep
    public static final class ChannelV1SendMsgRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("send_msg")
        public Common.Message sendMsg;
        /**
         * Sent as a string next to the message; nothing in this class fills or checks it.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("sequence_id")
        public String sequenceId;
    }

    @RpcKeep
    public static final class ChannelV1SendMsgResponse implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
    }
}
