/*
 * Request and response for a content check in chat. The request carries common params plus the
 * text. The response returns an error code, tips in two fields, a message and a filtered_content
 * string. Both classes are plain mutable holders with public fields and no logic.
 */
package com.bytedance.ex.chat_v1_antidirt_check.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

public final class Pb_ChatV1AntidirtCheck {

    @RpcKeep
    public static final class ChatV1AntidirtCheckRequest implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("common_params")
        public Common.CommonParams commonParams;
        @RpcFieldTag(Wb = 2)
        public String content;
    }

    @RpcKeep
    public static final class ChatV1AntidirtCheckResponse implements Serializable {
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
         * Gson leaves filteredContent null when the key is absent, so callers must handle null
         * before using it.
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("filtered_content")
        public String filteredContent;
    }
}
