/*
 * Request and response for listing the banned users of a room named by room_id. The response nests
 * a ChatV1BannedUsersStruct under data, which holds a total_count and a repeated list of
 * Common.UserInfo. It also has the err_no, err_tips, err_tips_en and message fields that the other
 * chat responses here use.
 */
package com.bytedance.ex.chat_v1_banned_users.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;
import java.util.List;

public final class Pb_ChatV1BannedUsers {

    @RpcKeep
    public static final class ChatV1BannedUsersRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("room_id")
        public String roomId;
    }

    @RpcKeep
    public static final class ChatV1BannedUsersResponse implements Serializable {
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
         * data is null when its key is absent, so check it before reading users or totalCount.
         */
        @RpcFieldTag(Wb = 5)
        public ChatV1BannedUsersStruct data;
    }

    @RpcKeep
    public static final class ChatV1BannedUsersStruct implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("total_count")
        public long totalCount;
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Common.UserInfo> users;
    }
}
