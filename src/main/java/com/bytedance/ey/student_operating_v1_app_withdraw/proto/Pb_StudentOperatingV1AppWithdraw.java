/*
 * Defines the request and response messages for the app withdraw call. The request holds one long
 * amount. The response holds an error number, error tip text and a long ts. Both are mutable
 * holders with public fields that callers set and read directly. Their equals and hashCode use
 * every field, so two instances with equal fields compare equal and hash alike.
 */
package com.bytedance.ey.student_operating_v1_app_withdraw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

public final class Pb_StudentOperatingV1AppWithdraw {
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class StudentOperatingV1AppWithdrawResponse implements java.io.Serializable, java.lang.Cloneable
    {
        private static final long serialVersionUID = 0L;
        /**
         * Gson maps this field to the JSON key err_no. Fields with no SerializedName, such as ts,
         * keep their Java field name as the key.
         */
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
            // When obj is not this type, the call goes to Object.equals, which is an identity
            // test; that test already failed above, so the result is false.
            if (!(obj instanceof StudentOperatingV1AppWithdrawResponse)) {
                return super.equals(obj);
            }
            StudentOperatingV1AppWithdrawResponse other = (StudentOperatingV1AppWithdrawResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }
            // A null check on both sides: two null errTips are equal, but a null on only one side
            // is not.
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
            hash = 31 * hash + this.errNo;
            hash = 31 * hash + (this.errTips != null ? this.errTips.hashCode() : 0);
            // Folds the 64-bit ts into an int by XORing its high and low halves: ts = 0x100000002
            // gives 0x100000003, and the int cast keeps 3.
            hash = 31 * hash + (int)(this.ts ^ (this.ts >>> 32));
            return hash;
        }

        @java.lang.Override
        public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
            // Object.clone copies each field as it is and throws nothing here, because the class
            // implements Cloneable.
            return super.clone();
        }
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class StudentOperatingV1AppWithdrawRequest implements java.io.Serializable, java.lang.Cloneable
    {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb=1)
        public long amount;

        @java.lang.Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1AppWithdrawRequest)) {
                return super.equals(obj);
            }
            StudentOperatingV1AppWithdrawRequest other = (StudentOperatingV1AppWithdrawRequest) obj;
            if (this.amount != other.amount) {
                return false;
            }
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            int hash = 0;
            // Uses the same long folding as the response; amount = 5 hashes to 5.
            hash = 31 * hash + (int)(this.amount ^ (this.amount >>> 32));
            return hash;
        }

        @java.lang.Override
        public java.lang.Object clone() throws java.lang.CloneNotSupportedException {
            return super.clone();
        }
    }

}
