/*
 * Declares the payloads for fetching recourse questions: a request with the user role and
 * language, and a response whose data field is a repeated list of RecourseQuestionListStruct
 * entries. Each entry pairs a question key with its info and workflow id. The classes carry values
 * only, with no methods or shared state.
 */
package com.bytedance.ex.recourse_question_list.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_RecourseQuestionList {
    @RpcKeep
    public static final class RecourseQuestionListStruct implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("question_key")
        public String questionKey;

        @RpcFieldTag(Wb = 2)
        @SerializedName("question_info")
        public String questionInfo;

        /**
         * Declared int here, whereas RecourseCommitRequest declares workflowId as a String, so
         * carrying this value into that request takes a conversion.
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("workflow_id")
        public int workflowId;
    }

    @RpcKeep
    public static final class RecourseQuestionListRequest implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("user_role")
        public int userRole;

        @RpcFieldTag(Wb = 2)
        public String lang;
    }

    @RpcKeep
    public static final class RecourseQuestionListResponse implements Serializable {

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

        /**
         * Marked REPEATED, so it maps to a repeated field; if a reply omits the key, Gson leaves
         * the list null rather than empty.
         */
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        public java.util.List<RecourseQuestionListStruct> data;
    }

}
