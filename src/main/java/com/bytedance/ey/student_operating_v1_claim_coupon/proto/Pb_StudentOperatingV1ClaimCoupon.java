/*
 * Defines the request and response messages for claiming a coupon. The request holds a coupon
 * batch id string. The response holds the usual error number, error tips and ts, plus a data field
 * of the shared StudentOperatingV1Coupon type. Equality and hashing take in every field. For data,
 * they call that coupon type's own equals and hashCode, so response comparison goes only as deep
 * as those methods do.
 */
package com.bytedance.ey.student_operating_v1_claim_coupon.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

public final class Pb_StudentOperatingV1ClaimCoupon {
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class StudentOperatingV1ClaimCouponResponse implements java.io.Serializable, java.lang.Cloneable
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
        /**
         * data has no SerializedName, so its JSON key is data. It may be null, and equals and
         * hashCode accept a null here.
         */
        @RpcFieldTag(Wb=4)
        public Pb_StudentCommon.StudentOperatingV1Coupon data;

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1ClaimCouponResponse)) {
                return super.equals(obj);
            }
            StudentOperatingV1ClaimCouponResponse other = (StudentOperatingV1ClaimCouponResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            // Leaves the check to the coupon's equals, so two responses whose coupons have equal
            // contents match only if that method compares contents.
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                return false;
            }
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int hash = 0;
            hash = 31 * hash + this.errNo;
            hash = 31 * hash + (this.errTips != null ? this.errTips.hashCode() : 0);
            hash = 31 * hash + (int)(this.ts ^ (this.ts >>> 32));
            // With errNo = 5, errTips null, ts = 0 and data null, the hash goes 5, 155, 4805,
            // 148955.
            hash = 31 * hash + (this.data != null ? this.data.hashCode() : 0);
            return hash;
        }

        @java.lang.Override
        public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
            // The copy is shallow: it shares the same data coupon and errTips objects as the
            // original, so a change to that coupon shows through both responses.
            return super.clone();
        }
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class StudentOperatingV1ClaimCouponRequest implements java.io.Serializable, java.lang.Cloneable
    {
        private static final long serialVersionUID = 0L;
        /**
         * Gson maps this field to the JSON key coupon_batch_id.
         */
        @RpcFieldTag(Wb=1)
        @SerializedName("coupon_batch_id")
        public String couponBatchId;

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1ClaimCouponRequest)) {
                return super.equals(obj);
            }
            StudentOperatingV1ClaimCouponRequest other = (StudentOperatingV1ClaimCouponRequest) obj;
            // A null on both sides counts as equal, so two requests with no batch id match each
            // other.
            if (this.couponBatchId != null ? !this.couponBatchId.equals(other.couponBatchId) : other.couponBatchId != null) {
                return false;
            }
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int hash = 0;
            // A null batch id adds 0, so an empty request hashes to 0.
            hash = 31 * hash + (this.couponBatchId != null ? this.couponBatchId.hashCode() : 0);
            return hash;
        }

        @java.lang.Override
        public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
            return super.clone();
        }
    }

}
