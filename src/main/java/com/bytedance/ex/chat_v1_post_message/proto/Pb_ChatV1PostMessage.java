/*
 * Request and response for posting one chat message. The request holds common params, room and
 * class ids, the text, a message type and a room type. The response carries the usual error fields
 * and, under chat_message, a single shared Pb_ChatApiCommon.ChatMessage, the same type that the
 * get-message response lists.
 */
package com.bytedance.ex.chat_v1_post_message.proto;

import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

public final class Pb_ChatV1PostMessage {

    @RpcKeep
    public static final class ChatV1PostMsgRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("common_params")
        public Common.CommonParams commonParams;
        @RpcFieldTag(Wb = 2)
        @SerializedName("room_id")
        public String roomId;
        @RpcFieldTag(Wb = 3)
        public String content;
        /**
         * msgType is an int with no constants defined here; it uses the same msg_type key and int
         * type as ChatMessage.msgType and ChatV1GetMsgRequest.msgType.
         */
        @RpcFieldTag(Wb = 4)
        @SerializedName("msg_type")
        public int msgType;
        @RpcFieldTag(Wb = 5)
        @SerializedName("class_id")
        public String classId;
        @RpcFieldTag(Wb = 6)
        @SerializedName("room_type")
        public int roomType;
    }

    @RpcKeep
    public static final class ChatV1PostMsgResponse implements Serializable {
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
        /**
         * chatMessage stays null when its key is absent from the reply, so check it before reading
         * msgId or time.
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("chat_message")
        public Pb_ChatApiCommon.ChatMessage chatMessage;
    }
}
