/*
 * Declares the payloads for a recourse search. RecourseSearchRequest names a class, a ticket id
 * string, a language and a user role. RecourseSearchResponse returns a repeated list of
 * RecourseSearchStruct records, each describing one ticket by its applying role, status, question
 * key and type, creator, tips and question info. The classes hold values only and define no
 * behavior.
 */
package com.bytedance.ex.recourse_search.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_RecourseSearch {
    @RpcKeep
    public static final class RecourseSearchStruct implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("recourse_apply_role")
        public int recourseApplyRole;

        /**
         * A String, while realTicketId further down is an int, so the two cannot be compared
         * without a conversion.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("ticket_id")
        public String ticketId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("ticket_tips")
        public String ticketTips;

        @RpcFieldTag(Wb = 4)
        @SerializedName("recourse_status")
        public int recourseStatus;

        @RpcFieldTag(Wb = 5)
        @SerializedName("question_key")
        public String questionKey;

        @RpcFieldTag(Wb = 6)
        @SerializedName("creator_id")
        public String creatorId;

        /**
         * A primitive boolean, so a reply that omits this key leaves it false, indistinguishable
         * from an explicit false.
         */
        @RpcFieldTag(Wb = 7)
        @SerializedName("is_fake_ticket")
        public boolean isFakeTicket;

        @RpcFieldTag(Wb = 8)
        @SerializedName("question_type")
        public int questionType;

        @RpcFieldTag(Wb = 9)
        @SerializedName("real_ticket_id")
        public int realTicketId;

        @RpcFieldTag(Wb = 10)
        @SerializedName("question_info")
        public String questionInfo;
    }

    @RpcKeep
    public static final class RecourseSearchRequest implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        /**
         * A single String rather than a repeated field, unlike the data list in the response.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("ticket_ids")
        public String ticketIds;

        @RpcFieldTag(Wb = 3)
        public String lang;

        /**
         * Declared after lang but tagged 4, matching its position; the response's data list
         * likewise keeps tag 4.
         */
        @RpcFieldTag(Wb = 4)
        @SerializedName("user_role")
        public int userRole;
    }

    @RpcKeep
    public static final class RecourseSearchResponse implements Serializable {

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

        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        public java.util.List<RecourseSearchStruct> data;
    }

}
