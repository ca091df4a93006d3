/*
 * Defines the request and response messages for claiming a prize. The request holds one long
 * activity id. The response holds an error number, error tips and a ts, like the other response
 * messages. Both classes compare by value through equals and hashCode over all their fields, and
 * both copy shallowly through clone.
 */
package com.bytedance.ey.student_operating_v1_claim_prize.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

public final class Pb_StudentOperatingV1ClaimPrize {
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class StudentOperatingV1ClaimPrizeResponse implements java.io.Serializable, java.lang.Cloneable
    {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb=1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb=2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb=3)
        public long ts;

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1ClaimPrizeResponse)) {
                return super.equals(obj);
            }
            StudentOperatingV1ClaimPrizeResponse other = (StudentOperatingV1ClaimPrizeResponse) obj;
            // Fields are compared in the order they are declared, and the first one that differs
            // returns false.
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int hash = 0;
            // The hash uses the same three fields as equals. If a field is added to one method but
            // not the other, equal objects can hash differently in hash-based collections.
            hash = 31 * hash + this.errNo;
            hash = 31 * hash + (this.errTips != null ? this.errTips.hashCode() : 0);
            hash = 31 * hash + (int)(this.ts ^ (this.ts >>> 32));
            return hash;
        }

        @java.lang.Override
        public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
            return super.clone();
        }
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class StudentOperatingV1ClaimPrizeRequest implements java.io.Serializable, java.lang.Cloneable
    {
        private static final long serialVersionUID = 0L;
        /**
         * Gson maps this field to the JSON key activity_id.
         */
        @RpcFieldTag(Wb=1)
        @SerializedName("activity_id")
        public long activityId;

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            // When obj is another type, the call goes to Object.equals, which can only return
            // false at this point.
            if (!(obj instanceof StudentOperatingV1ClaimPrizeRequest)) {
                return super.equals(obj);
            }
            StudentOperatingV1ClaimPrizeRequest other = (StudentOperatingV1ClaimPrizeRequest) obj;
            if (this.activityId != other.activityId) {
                return false;
            }
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int hash = 0;
            // For activityId = -1, 0xFFFFFFFFFFFFFFFF XOR 0x00000000FFFFFFFF gives
            // 0xFFFFFFFF00000000, and the int cast keeps 0. So -1 and 0 get the same hash.
            hash = 31 * hash + (int)(this.activityId ^ (this.activityId >>> 32));
            return hash;
        }

        @java.lang.Override
        public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
            // Only the single long field is copied, so the clone and the original share no mutable
            // state.
            return super.clone();
        }
    }

}
