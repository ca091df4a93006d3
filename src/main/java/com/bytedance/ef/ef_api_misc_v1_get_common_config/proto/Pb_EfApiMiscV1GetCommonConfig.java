/*
 * Holds the value types for one fetch of a common configuration: an empty request, a response
 * carrying errNo, errTips, a long ts and an optional payload, and a payload holding one int flag.
 * Fields are public and are set directly or by Gson, which uses the @SerializedName keys where
 * they are given. Each type compares and hashes field by field. The response hands the payload
 * part to MiscV1CommonConfig.equals and hashCode, so those two methods must stay consistent with
 * each other.
 */
package com.bytedance.ef.ef_api_misc_v1_get_common_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiMiscV1GetCommonConfig {

    @RpcKeep
    public static final class MiscV1GetCommonConfigRequest implements Serializable, Cloneable {
        /**
         * Fixed at 0, so Java serialization accepts streams written by any build where this class
         * keeps the same shape.
         */
        private static final long serialVersionUID = 0;

        /**
         * With no fields, any two requests are equal. A non-request or null falls through to
         * Object.equals, which is identity and so false here.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1GetCommonConfigRequest)) {
                return super.equals(obj);
            }
            return true;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Constant 0, which matches equals treating every request as equal.
         */
        public int hashCode() {
            return 0;
        }
    }

    @RpcKeep
    public static final class MiscV1CommonConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("is_add_watermark")
        public int isAddWatermark;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1CommonConfig)) {
                return super.equals(obj);
            }
            MiscV1CommonConfig config = (MiscV1CommonConfig) obj;
            // Only the int flag is compared; the leading true has no effect.
            boolean equal = true && this.isAddWatermark == config.isAddWatermark;
            return equal;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            // The hash is the flag itself, e.g. a flag of 1 hashes to 1.
            return 0 + this.isAddWatermark;
        }
    }

    @RpcKeep
    public static final class MiscV1GetCommonConfigResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 4)
        public MiscV1CommonConfig data;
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
            if (!(obj instanceof MiscV1GetCommonConfigResponse)) {
                return super.equals(obj);
            }
            MiscV1GetCommonConfigResponse response = (MiscV1GetCommonConfigResponse) obj;
            boolean result = true;
            boolean sameErrNo = true && this.errNo == response.errNo;
            String errTips = this.errTips;
            boolean sameErrTips = sameErrNo && (errTips == null ? response.errTips == null : errTips.equals(response.errTips));
            // errNo, errTips (compared null-safely) and ts are checked first, and any mismatch
            // returns false before the payload is looked at.
            if (!(sameErrTips && this.ts == response.ts)) {
                return false;
            }
            MiscV1CommonConfig data = this.data;
            // Two null payloads are equal. Otherwise MiscV1CommonConfig.equals decides, and its
            // instanceof check makes a null argument unequal.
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
         * Object.clone makes a shallow copy, so the clone shares the same data object and a change
         * to it shows in both responses.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int errNoHash = this.errNo + 0;
            String errTips = this.errTips;
            int dataHash = 0;
            // Folds the fields with multiplier 31 in the order errNo, errTips, ts, data, counting
            // null as 0. Example: errNo 1, errTips null, ts 0 and data null give
            // ((1*31+0)*31+0)*31+0 = 29791.
            int tipsHash = ((errNoHash * 31) + (errTips == null ? 0 : errTips.hashCode())) * 31;
            long ts = this.ts;
            // ts is reduced to an int by XOR of its high and low halves, as Long.hashCode does;
            // for example ts = 1L<<32 folds to 1.
            int tsHash = (tipsHash + ((int) (ts ^ (ts >>> 32)))) * 31;
            MiscV1CommonConfig data = this.data;
            if (data != null) {
                dataHash = data.hashCode();
            }
            return tsHash + dataHash;
        }
    }
}
