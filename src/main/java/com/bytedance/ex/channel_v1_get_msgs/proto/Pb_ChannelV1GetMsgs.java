/*
 * Request and response of the get_msgs route that Pb_Service.channelV1GetMsgsRxJava posts as JSON;
 * Gson reads and writes each field under the snake_case key in its SerializedName.
 */
package com.bytedance.ex.channel_v1_get_msgs.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

/**
 * channel/v1/get_msgs: the polling pull of a signalling channel's messages after lastMsgId.
 */
public final class Pb_ChannelV1GetMsgs {

    @RpcKeep
    public static final class ChannelV1GetMsgsRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("channel_id")
        public String channelId;
        @RpcFieldTag(Wb = 2)
        @SerializedName("last_msg_id")
        public String lastMsgId;
    }

    @RpcKeep
    public static final class ChannelV1GetMsgsResponse implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * A response without err_no leaves this at 0, the int default.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        /**
         * Null when the response has no msgs_res key, so reading it needs a null check.
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("msgs_res")
        public Common.GetMessagesRes msgsRes;
    }
}
