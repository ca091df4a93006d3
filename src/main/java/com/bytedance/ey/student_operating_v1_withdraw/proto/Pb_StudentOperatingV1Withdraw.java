/*
 * Defines the request and response for a withdraw call. The request carries an amount and an
 * openid string, and the response carries the same error number, error text and timestamp envelope
 * used by the other calls here, with no payload. Both are public-field beans with null-safe,
 * field-by-field equals, a matching 31-multiplier hashCode, and a shallow clone.
 */
package com.bytedance.ey.student_operating_v1_withdraw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentOperatingV1Withdraw {
    @RpcKeep
    public static final class StudentOperatingV1WithdrawResponse implements Serializable, Cloneable {
        /**
         * A fixed serialVersionUID keeps the serialized form's version constant even when the
         * fields change.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        /**
         * ts has no SerializedName, so its JSON key follows Gson's field naming.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;

        public StudentOperatingV1WithdrawResponse() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof StudentOperatingV1WithdrawResponse)) {
                // The class extends Object, so this identity check fails for null and for any
                // other type.
                return super.equals(other);
            } else {
                StudentOperatingV1WithdrawResponse that = (StudentOperatingV1WithdrawResponse)other;
                if (this.errNo != that.errNo) {
                    return false;
                } else {
                    if (this.errTips != null) {
                        if (!this.errTips.equals(that.errTips)) {
                            return false;
                        }
                    } else if (that.errTips != null) {
                        return false;
                    }

                    // The response is equal only when errNo, errTips and ts all match.
                    return this.ts == that.ts;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
            result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            return copy;
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1WithdrawRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * amount and openid have no SerializedName, so their JSON keys come from Gson's field
         * naming rather than explicit names.
         */
        @RpcFieldTag(Wb = 1)
        public long amount;

        @RpcFieldTag(Wb = 2)
        public String openid;

        public StudentOperatingV1WithdrawRequest() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof StudentOperatingV1WithdrawRequest)) {
                return super.equals(other);
            } else {
                StudentOperatingV1WithdrawRequest that = (StudentOperatingV1WithdrawRequest)other;
                // amount is checked first, so requests differing only in amount fail fast without
                // touching the string.
                if (this.amount != that.amount) {
                    return false;
                } else {
                    // Null and the empty string are different values: a null openid equals only
                    // another null.
                    if (this.openid != null) {
                        if (!this.openid.equals(that.openid)) {
                            return false;
                        }
                    } else if (that.openid != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;

            // For example, amount 100 folds to 100, so result becomes 100*31 = 3100 plus the
            // openid hash, or exactly 3100 when openid is null.
            result = result * 31 + (int)(this.amount ^ this.amount >>> 32);
            result = result * 31 + (this.openid != null ? this.openid.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The fields are a primitive long and an immutable String, so the shallow copy cannot
            // be changed through its source.
            Object copy = super.clone();
            return copy;
        }
    }
}
