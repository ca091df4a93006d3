/*
 * Defines the request and response for fetching live cards for one class. The request carries a
 * class id string. The response holds an error code, error tips, a timestamp and a data object
 * that lists Pb_EfApiCommon.LiveCard entries. Equality and hashing walk down into the nested data,
 * so comparing two responses relies on LiveCard's own equals and hashCode. Each clone is shallow
 * and shares lists and nested objects with its source.
 */
package com.bytedance.ef.ef_api_schedule_v1_get_live_card.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiScheduleV1GetLiveCard {
    @RpcKeep
    public static final class ScheduleV1GetLiveCardRequest implements Serializable, Cloneable {

        /**
         * Kept at zero so that serialized forms are matched against this constant.
         */
        private static final long serialVersionUID = 0L;

        @SerializedName("class_id")
        @RpcFieldTag(Wb = 1)
        public String classId;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls back to identity comparison, which is already known to fail
            // here, so the result is false.
            if (!(obj instanceof ScheduleV1GetLiveCardRequest)) {
                return super.equals(obj);
            }
            ScheduleV1GetLiveCardRequest other = (ScheduleV1GetLiveCardRequest) obj;
            // String.equals is case-sensitive, and a null id is distinct from an empty string.
            if (this.classId != null ? !this.classId.equals(other.classId) : other.classId != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null classId contributes 0, and a non-null one contributes String.hashCode, so
            // equal ids always hash alike.
            result = result * 31 + (classId != null ? classId.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ScheduleV1GetLiveCardResponse implements Serializable, Cloneable {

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
         * No SerializedName is present, so Gson reads and writes this field under the key data,
         * and ts under the key ts.
         */
        @RpcFieldTag(Wb = 4)
        public ScheduleV1GetLiveCardData data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScheduleV1GetLiveCardResponse)) {
                return super.equals(obj);
            }
            ScheduleV1GetLiveCardResponse other = (ScheduleV1GetLiveCardResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // A null data matches only null; otherwise comparison goes to
            // ScheduleV1GetLiveCardData.equals, which in turn compares the card lists.
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + errNo;
            result = result * 31 + (errTips != null ? errTips.hashCode() : 0);
            // The high half of ts is xor-ed into the low half before the cast; a ts below 2^32
            // keeps its low 32 bits unchanged.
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
    public static final class ScheduleV1GetLiveCardData implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        // 直播卡片列表
        @SerializedName("live_card")
        @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 1)
        public List<Pb_EfApiCommon.LiveCard> liveCard;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScheduleV1GetLiveCardData)) {
                return super.equals(obj);
            }
            ScheduleV1GetLiveCardData other = (ScheduleV1GetLiveCardData) obj;
            // Lists must hold equal cards in the same order, so the same cards in a different
            // order make the data objects unequal.
            if (this.liveCard != null ? !this.liveCard.equals(other.liveCard) : other.liveCard != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (liveCard != null ? liveCard.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy refers to the same liveCard list as the original.
            return super.clone();
        }
    }
}
