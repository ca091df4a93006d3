/*
 * Models a remind query. The request sends an int remindArea, and the response returns an int
 * remind inside a MiscV1GetRemind payload, together with errNo, errTips and ts. The three types
 * are Serializable and Cloneable, expose public fields, and implement equals and hashCode over
 * every field. The response nests the payload's equals and hashCode inside its own.
 */
package com.bytedance.ef.ef_api_misc_v1_get_remind.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiMiscV1GetRemind {

    @RpcKeep
    public static final class MiscV1GetRemindRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("remind_area")
        public int remindArea;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1GetRemindRequest)) {
                return super.equals(obj);
            }
            // Equality depends only on remindArea. A non-request or null falls through to
            // Object.equals and yields false.
            boolean equal = true && this.remindArea == ((MiscV1GetRemindRequest) obj).remindArea;
            return equal;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            // The hash is remindArea itself, e.g. area 7 hashes to 7.
            return 0 + this.remindArea;
        }
    }

    @RpcKeep
    public static final class MiscV1GetRemind implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public int remind;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1GetRemind)) {
                return super.equals(obj);
            }
            // Two payloads match exactly when remind matches.
            boolean equal = true && this.remind == ((MiscV1GetRemind) obj).remind;
            return equal;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            return 0 + this.remind;
        }
    }

    @RpcKeep
    public static final class MiscV1GetRemindResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Optional payload; null on both sides counts as equal.
         */
        @RpcFieldTag(Wb = 4)
        public MiscV1GetRemind data;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1GetRemindResponse)) {
                return super.equals(obj);
            }
            MiscV1GetRemindResponse response = (MiscV1GetRemindResponse) obj;
            boolean result = true;
            boolean sameErrNo = true && this.errNo == response.errNo;
            String errTips = this.errTips;
            boolean sameErrTips = sameErrNo && (errTips == null ? response.errTips == null : errTips.equals(response.errTips));
            // errNo, errTips and ts are compared first, errTips null-safely, and a mismatch
            // returns false without looking at data.
            if (!(sameErrTips && this.ts == response.ts)) {
                return false;
            }
            MiscV1GetRemind data = this.data;
            if (data == null) {
                if (response.data != null) {
                    result = false;
                }
            } else if (!data.equals(response.data)) {
                return false;
            }
            return result;
        }

        /**
         * Shallow copy: the clone and the original share the same data object.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int errNoHash = this.errNo + 0;
            String errTips = this.errTips;
            int dataHash = 0;
            // Combines the fields with 31 in the order errNo, errTips, ts, data, counting null as
            // 0. Example: errNo 0, errTips null, ts 0 and a data with remind 4 give
            // ((0*31+0)*31+0)*31+4 = 4.
            int tipsHash = ((errNoHash * 31) + (errTips == null ? 0 : errTips.hashCode())) * 31;
            long ts = this.ts;
            int tsHash = (tipsHash + ((int) (ts ^ (ts >>> 32)))) * 31;
            MiscV1GetRemind data = this.data;
            if (data != null) {
                dataHash = data.hashCode();
            }
            return tsHash + dataHash;
        }
    }
}
