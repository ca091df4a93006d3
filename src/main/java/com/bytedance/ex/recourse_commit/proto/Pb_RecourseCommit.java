/*
 * Declares the request and response payloads for a recourse commit call, each a class of public
 * fields tagged with an RpcFieldTag number and, for most fields, a Gson JSON name. A caller fills
 * RecourseCommitRequest; the reply comes back as RecourseCommitResponse, whose data field nests a
 * RecourseCommitStruct holding the returned ticket id. The classes hold values only, with no
 * methods or shared state.
 */
package com.bytedance.ex.recourse_commit.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_RecourseCommit {
    @RpcKeep
    public static final class RecourseCommitStruct implements Serializable {

        /**
         * Fixed at 0, so Java serialization does not derive a UID from the field layout, and
         * adding or removing fields leaves this value unchanged; the same holds for each class
         * below.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("ticket_id")
        public String ticketId;
    }

    @RpcKeep
    public static final class RecourseCommitRequest implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("user_role")
        public int userRole;

        @RpcFieldTag(Wb = 2)
        @SerializedName("user_id")
        public String userId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("class_id")
        public String classId;

        @RpcFieldTag(Wb = 4)
        @SerializedName("question_key")
        public String questionKey;

        @RpcFieldTag(Wb = 5)
        @SerializedName("workflow_id")
        public String workflowId;

        @RpcFieldTag(Wb = 6)
        public String lang;

        @RpcFieldTag(Wb = 7)
        @SerializedName("room_id")
        public String roomId;

        @RpcFieldTag(Wb = 8)
        @SerializedName("img_url")
        public String imgUrl;

        @RpcFieldTag(Wb = 9)
        public int version;
    }

    @RpcKeep
    public static final class RecourseCommitResponse implements Serializable {

        private static final long serialVersionUID = 0L;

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
        public RecourseCommitStruct data;
    }

}
