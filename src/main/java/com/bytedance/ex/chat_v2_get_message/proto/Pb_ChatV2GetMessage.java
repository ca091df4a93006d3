/*
 * Request and response of the get_message route posted by Pb_Service.chatV2GetMessageRxJava. The
 * request names the room by room id, class id and room type, alongside the shared
 * Common.CommonParams. The response returns a Pb_ChatApiCommon.ChatMessageList and a token under
 * the same sync_token key the request uses.
 */
package com.bytedance.ex.chat_v2_get_message.proto;

import com.bytedance.ex.chat_api_common.proto.Pb_ChatApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

/**
 * chat/v2/get_message: pulls the room's chat messages after lastMsgId; syncToken continues a pull.
 */
public final class Pb_ChatV2GetMessage {

    @RpcKeep
    public static final class ChatV2GetMsgRequest implements Serializable {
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
        @RpcFieldTag(Wb = 4)
        @SerializedName("last_msg_id")
        public String lastMsgId;
        @RpcFieldTag(Wb = 5)
        @SerializedName("sync_token")
        public String syncToken;
        /**
         * An int, so a request that never sets it carries 0.
         */
        @RpcFieldTag(Wb = 6)
        @SerializedName("room_type")
        public int roomType;
    }

    @RpcKeep
    public static final class ChatV2GetMsgResponse implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        @SerializedName("msg_list")
        public Pb_ChatApiCommon.ChatMessageList msgList;
        /**
         * Same JSON key as the request's syncToken, so a token can be copied from a response into
         * the next request unchanged.
         */
        @RpcFieldTag(Wb = 4)
        @SerializedName("sync_token")
        public String syncToken;
    }
}
