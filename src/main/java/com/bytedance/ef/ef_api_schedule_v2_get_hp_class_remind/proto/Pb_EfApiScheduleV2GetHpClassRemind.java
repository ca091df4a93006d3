/*
 * Holds the request and reply for a class reminder call. The request has no fields. The response
 * wraps an error code, error text, ts and a ScheduleV2ClassRemind, which pairs an int iapApproving
 * value with a list of reminder summaries borrowed from the goods sale-list types. Equality and
 * hashing cover each declared field with null-safe checks, and clone copies only the top level.
 */
package com.bytedance.ef.ef_api_schedule_v2_get_hp_class_remind.proto;

import com.bytedance.ef.ef_api_goods_v1_get_hp_sale_list.proto.Pb_EfApiGoodsV1GetHpSaleList;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_EfApiScheduleV2GetHpClassRemind {
    @RpcKeep
    public static final class ScheduleV2ClassRemind implements Serializable, Cloneable {
        /**
         * Pinned to 0 so Java serialization does not compute a version from the class shape.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 学习内购iap是否已获批
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("iap_approving")
        public int iapApproving;

        /**
         * 详细的上课提前提醒时间
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("class_remind")
        public List<Pb_EfApiGoodsV1GetHpSaleList.GoodsV1ClassBeginRemindSummary> classRemind;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ScheduleV2ClassRemind)) {
                return super.equals(o);
            }
            ScheduleV2ClassRemind other = (ScheduleV2ClassRemind) o;
            if (this.iapApproving != other.iapApproving) {
                return false;
            }
            // Ordered list comparison; each element is compared through
            // GoodsV1ClassBeginRemindSummary.equals, and a null list equals only another null
            // list.
            if (this.classRemind != null ? !this.classRemind.equals(other.classRemind) : other.classRemind != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With iapApproving = 1 and a null list the hash is (0 * 31 + 1) * 31 + 0 = 31.
            result = result * 31 + iapApproving;
            result = result * 31 + (classRemind != null ? classRemind.hashCode() : 0);
            return result;
        }

        /**
         * The clone shares the classRemind list with the original, so adding a summary through one
         * adds it to both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Carries no fields, so the call is identified by its type alone.
     */
    @RpcKeep
    public static final class ScheduleV2GetHPClassRemindRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ScheduleV2GetHPClassRemindRequest)) {
                return super.equals(o);
            }
            ScheduleV2GetHPClassRemindRequest other = (ScheduleV2GetHPClassRemindRequest) o;
            // Nothing to compare, so any two instances of this type are equal.
            return true;
        }

        @Override
        public int hashCode() {
            // Constant 0 keeps hashCode consistent with equals treating every instance as equal.
            int result = 0;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ScheduleV2GetHPClassRemindResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * 错误码
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        /**
         * 错误信息
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * 返回数据
         */
        @RpcFieldTag(Wb = 4)
        public ScheduleV2ClassRemind data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ScheduleV2GetHPClassRemindResponse)) {
                // Null or another type falls to Object.equals, which returns false here because
                // identity was already ruled out.
                return super.equals(o);
            }
            ScheduleV2GetHPClassRemindResponse other = (ScheduleV2GetHPClassRemindResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // Delegates to ScheduleV2ClassRemind.equals, which checks iapApproving and then the
            // reminder list.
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
            // Folds the 64-bit ts into an int by xoring its upper and lower halves before mixing.
            result = result * 31 + (int) (ts ^ (ts >>> 32));
            result = result * 31 + (data != null ? data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
