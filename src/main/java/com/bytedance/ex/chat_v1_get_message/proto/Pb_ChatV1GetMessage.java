/*
 * Request and response for reading chat messages. The request names a room, a class, a last
 * message id and a message type alongside common params. The response carries the usual error
 * fields, a shared Pb_ChatApiCommon.ChatMessageList under msg_list, and a separate req_last_msg_id
 * string. Message types come from the common file rather than being redefined here.
 */
package com.bytedance.ex.chat_v1_get_message.proto;

import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

public final class Pb_ChatV1GetMessage {

    @RpcKeep
    public static final class ChatV1GetMsgRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("common_params")
        public Common.CommonParams commonParams;
        @RpcFieldTag(Wb = 2)
        @SerializedName("room_id")
        public String roomId;
        @RpcFieldTag(Wb = 3)
        @SerializedName("class_id")
        public String classId;
        /**
         * lastMsgId is a String like msgId in ChatMessage, so an id taken from a returned message
         * can be placed here unchanged.
         */
        @RpcFieldTag(Wb = 4)
        @SerializedName("last_msg_id")
        public String lastMsgId;
        @RpcFieldTag(Wb = 5)
        @SerializedName("msg_type")
        public int msgType;
    }

    @RpcKeep
    public static final class ChatV1GetMsgResponse implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        @SerializedName("err_tips_en")
        public String errTipsEn;
        @RpcFieldTag(Wb = 4)
        public String message;
        @RpcFieldTag(Wb = 5)
        @SerializedName("msg_list")
        public Pb_ChatApiCommon.ChatMessageList msgList;
        @RpcFieldTag(Wb = 6)
        @SerializedName("req_last_msg_id")
        public String reqLastMsgId;
    }
}
