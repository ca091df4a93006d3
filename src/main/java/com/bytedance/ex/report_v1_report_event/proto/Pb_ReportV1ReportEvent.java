/*
 * Declares the payloads for reporting events. ReportV1ReportRequest carries common parameters and
 * a repeated list of EventData; ReportV1ReportResponse returns error fields and a message. Each
 * EventData holds a time, an event name and four string-keyed maps for numeric parameters, header,
 * user and string parameters.
 */
package com.bytedance.ex.report_v1_report_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.tt.exkid.Common;

import java.io.Serializable;

public final class Pb_ReportV1ReportEvent {
    @RpcKeep
    public static final class ReportV1ReportResponse implements Serializable {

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
        public String message;
    }

    @RpcKeep
    public static final class EventData implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * A primitive long, so an omitted time reads as 0.
         */
        @RpcFieldTag(Wb = 1)
        public long time;

        @RpcFieldTag(Wb = 2)
        public String event;

        /**
         * Values are Long, so numeric parameters go here while string values go in paramStr; these
         * maps carry no REPEATED marker, unlike eventDataList.
         */
        @RpcFieldTag(Wb = 3)
        public java.util.Map<String, Long> param;

        @RpcFieldTag(Wb = 4)
        public java.util.Map<String, String> header;

        @RpcFieldTag(Wb = 5)
        public java.util.Map<String, String> user;

        @RpcFieldTag(Wb = 6)
        @SerializedName("param_str")
        public java.util.Map<String, String> paramStr;
    }

    @RpcKeep
    public static final class ReportV1ReportRequest implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("common_params")
        public Common.CommonParams commonParams;

        /**
         * Marked REPEATED; a single request can carry many EventData entries, and the list stays
         * null if never set.
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("event_data_list")
        public java.util.List<EventData> eventDataList;
    }

}
