/*
 * Declares the payloads for a report query. ReportV1QueryRequest sends shared common parameters
 * along with query text in sql. ReportV1QueryResponse returns error fields, a message and the
 * result as one String.
 */
package com.bytedance.ex.report_v1_query_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

public final class Pb_ReportV1QueryEvent {
    @RpcKeep
    public static final class ReportV1QueryResponse implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        /**
         * Tags run 1, 2, 4, 5, 3 in declaration order, so each field is bound by its own Wb value
         * rather than by its position; err_tips_en is tag 3 even though it is declared last.
         */
        @RpcFieldTag(Wb = 4)
        public String message;

        @RpcFieldTag(Wb = 5)
        @SerializedName("res_data")
        public String resData;

        @RpcFieldTag(Wb = 3)
        @SerializedName("err_tips_en")
        public String errTipsEn;
    }

    @RpcKeep
    public static final class ReportV1QueryRequest implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("common_params")
        public Common.CommonParams commonParams;

        @RpcFieldTag(Wb = 2)
        public String sql;
    }

}
