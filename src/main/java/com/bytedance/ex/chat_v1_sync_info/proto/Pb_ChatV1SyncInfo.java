/*
 * Request and response for reading the ban state of a chat room named by room_id. The response
 * nests ChatV1SyncInfoStruct under data, with two independent flags, all_banned and self_banned,
 * next to the common error fields.
 */
package com.bytedance.ex.chat_v1_sync_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_ChatV1SyncInfo {

    @RpcKeep
    public static final class ChatV1SyncInfoRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("room_id")
        public String roomId;
    }

    @RpcKeep
    public static final class ChatV1SyncInfoResponse implements Serializable {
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
         * An absent data key leaves this null rather than a struct with false flags, so null must
         * be handled apart from the unbanned case.
         */
        @RpcFieldTag(Wb = 5)
        public ChatV1SyncInfoStruct data;
    }

    @RpcKeep
    public static final class ChatV1SyncInfoStruct implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("all_banned")
        public boolean allBanned;
        /**
         * Both flags default to false when their keys are missing, so a missing key reads the same
         * as an explicit false.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("self_banned")
        public boolean selfBanned;
    }
}
