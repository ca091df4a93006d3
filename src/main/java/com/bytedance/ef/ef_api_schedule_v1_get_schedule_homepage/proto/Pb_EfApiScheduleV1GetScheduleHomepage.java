/*
 * Carries the request and response for one page of the schedule home page. The request gives a
 * start time and a page size. The response wraps an error code, error tips, a timestamp and a data
 * object with schedule cards, a has-more flag, a trial sales card and a has-schedule flag. Every
 * class compares and hashes field by field in declaration order. Nested card types come from
 * Pb_EfApiCommon, so equality of the data object depends on their equals methods.
 */
package com.bytedance.ef.ef_api_schedule_v1_get_schedule_homepage.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiScheduleV1GetScheduleHomepage {
    @RpcKeep
    public static final class ScheduleV1GetScheduleHomePageRequest implements Serializable, Cloneable {

        /**
         * Zero is used as a fixed serialization identifier for this request.
         */
        private static final long serialVersionUID = 0L;

        // 起始时间
        @SerializedName("begin_time")
        @RpcFieldTag(Wb = 1)
        public long beginTime;

        // 每页条数
        @SerializedName("page_size")
        @RpcFieldTag(Wb = 2)
        public int pageSize;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScheduleV1GetScheduleHomePageRequest)) {
                return super.equals(obj);
            }
            ScheduleV1GetScheduleHomePageRequest other = (ScheduleV1GetScheduleHomePageRequest) obj;
            // Both fields are primitives, so two requests match exactly when start time and page
            // size are the same numbers.
            if (this.beginTime != other.beginTime) {
                return false;
            }
            if (this.pageSize != other.pageSize) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // For beginTime 5 and pageSize 20, the high half is 0, so this adds 5, and the next
            // line gives 5*31+20 = 175.
            result = result * 31 + (int) (beginTime ^ (beginTime >>> 32));
            result = result * 31 + pageSize;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ScheduleV1GetScheduleHomePageResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        // 错误码
        @SerializedName("err_no")
        @RpcFieldTag(Wb = 1)
        public int errNo;

        // 错误提示
        @SerializedName("err_tips")
        @RpcFieldTag(Wb = 2)
        public String errTips;

        // timestamp
        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * Declared without a SerializedName, so the JSON key is the field name data, just as ts
         * uses ts.
         */
        @RpcFieldTag(Wb = 4)
        public ScheduleV1GetScheduleHomePageData data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScheduleV1GetScheduleHomePageResponse)) {
                return super.equals(obj);
            }
            ScheduleV1GetScheduleHomePageResponse other = (ScheduleV1GetScheduleHomePageResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                // Comparison goes down into ScheduleV1GetScheduleHomePageData.equals, which checks
                // the card list, both flags and the sales card.
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + errNo;
            result = result * 31 + (errTips != null ? errTips.hashCode() : 0);
            result = result * 31 + (int) (ts ^ (ts >>> 32));
            result = result * 31 + (data != null ? data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ScheduleV1GetScheduleHomePageData implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        /**
         * Lacking a SerializedName, this list maps to the JSON key card; its order counts in
         * equals and hashCode.
         */
        @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 1)
        public List<Pb_EfApiCommon.ScheduleV1Card> card;

        // 是否有更多
        @SerializedName("has_more")
        @RpcFieldTag(Wb = 2)
        public boolean hasMore;

        /**
         * The single sales card may be null, and a null one equals only another null.
         */
        @SerializedName("sell_card")
        @RpcFieldTag(Wb = 3)
        public Pb_EfApiCommon.SellTrialCard sellCard;

        // 是否有课程安排
        @SerializedName("has_schedule")
        @RpcFieldTag(Wb = 4)
        public boolean hasSchedule;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScheduleV1GetScheduleHomePageData)) {
                return super.equals(obj);
            }
            ScheduleV1GetScheduleHomePageData other = (ScheduleV1GetScheduleHomePageData) obj;
            if (this.card != null ? !this.card.equals(other.card) : other.card != null) {
                return false;
            }
            // The flags are compared directly, so any difference in hasMore or hasSchedule makes
            // two data objects unequal.
            if (this.hasMore != other.hasMore) {
                return false;
            }
            if (this.sellCard != null ? !this.sellCard.equals(other.sellCard) : other.sellCard != null) {
                return false;
            }
            if (this.hasSchedule != other.hasSchedule) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (card != null ? card.hashCode() : 0);
            // Booleans add 1 or 0. With a null card, hasMore true, a null sellCard and hasSchedule
            // false, the result is 0, then 1, then 31, then 961.
            result = result * 31 + (hasMore ? 1 : 0);
            result = result * 31 + (sellCard != null ? sellCard.hashCode() : 0);
            result = result * 31 + (hasSchedule ? 1 : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies references, so the card list and the sales card stay shared
            // between the clone and its source.
            return super.clone();
        }
    }
}
