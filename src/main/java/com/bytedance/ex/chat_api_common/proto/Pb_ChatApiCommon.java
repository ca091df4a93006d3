/*
 * Shared chat message shapes that other request and response classes embed. ChatMessageList wraps
 * a list of ChatMessage plus a has_more flag, and ChatMessage carries one message with its user,
 * time, type, id and target. Each field pairs an RpcFieldTag Wb value with an optional Gson JSON
 * name, and fields without SerializedName use the Java field name as their key.
 */
package com.bytedance.ex.chat_api_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;
import java.util.List;

public final class Pb_ChatApiCommon {

    @RpcKeep
    public static final class ChatMessageList implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 2)
        @SerializedName("has_more")
        public boolean hasMore;
        /**
         * messages has Wb 1 but is declared after hasMore (Wb 2), so Wb values do not follow
         * declaration order; reordering fields leaves them unchanged.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<ChatMessage> messages;
    }

    @RpcKeep
    public static final class ChatMessage implements Serializable {
        /**
         * serialVersionUID is fixed at 0 in every class here; changing it makes Java serialization
         * reject instances serialized earlier.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 2)
        public String content;
        @RpcFieldTag(Wb = 4)
        @SerializedName("msg_type")
        public int msgType;
        @RpcFieldTag(Wb = 5)
        @SerializedName("msg_id")
        public String msgId;
        @RpcFieldTag(Wb = 3)
        public long time;
        @RpcFieldTag(Wb = 1)
        public Common.UserInfo user;
        @RpcFieldTag(Wb = 6)
        @SerializedName("target_role")
        public int targetRole;
        @RpcFieldTag(Wb = 7)
        @SerializedName("target_user_id")
        public long targetUserId;
    }
}
