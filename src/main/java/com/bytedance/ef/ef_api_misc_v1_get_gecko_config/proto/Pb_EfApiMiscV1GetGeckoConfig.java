/*
 * Carries a gecko configuration fetch: an empty request type, a payload holding one String
 * geckoConfig, and a response that wraps the payload with errNo, errTips and ts. All three types
 * are Serializable and Cloneable, with public fields filled directly or by Gson from the
 * @SerializedName keys. Response equality and hashing hand the payload part to
 * MiscV1GeckoConfig.equals and hashCode, so any field added to the payload must also be added to
 * both of those methods.
 */
package com.bytedance.ef.ef_api_misc_v1_get_gecko_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiMiscV1GetGeckoConfig {

    @RpcKeep
    public static final class MiscV1GetGeckoConfigRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * All requests are equal because there is nothing to compare. Anything else, including
         * null, reaches Object.equals and is unequal because the identity check has already
         * failed.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1GetGeckoConfigRequest)) {
                return super.equals(obj);
            }
            return true;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Returns 0 for every request, which is consistent with equals.
         */
        public int hashCode() {
            return 0;
        }
    }

    @RpcKeep
    public static final class MiscV1GeckoConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * A plain String. Equality and hashing treat null as a value of its own that matches only
         * another null.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("gecko_config")
        public String geckoConfig;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1GeckoConfig)) {
                return super.equals(obj);
            }
            MiscV1GeckoConfig config = (MiscV1GeckoConfig) obj;
            // result stays true unless exactly one side is null; a non-null geckoConfig is
            // compared with String.equals.
            boolean result = true;
            String geckoConfig = this.geckoConfig;
            if (geckoConfig == null) {
                if (config.geckoConfig != null) {
                    result = false;
                }
            } else if (!geckoConfig.equals(config.geckoConfig)) {
                return false;
            }
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            String geckoConfig = this.geckoConfig;
            // Null hashes as 0, otherwise as the String hash, in line with equals.
            return 0 + (geckoConfig == null ? 0 : geckoConfig.hashCode());
        }
    }

    @RpcKeep
    public static final class MiscV1GetGeckoConfigResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Null when absent; equals treats two null payloads as equal.
         */
        @RpcFieldTag(Wb = 4)
        public MiscV1GeckoConfig data;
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
            if (!(obj instanceof MiscV1GetGeckoConfigResponse)) {
                return super.equals(obj);
            }
            MiscV1GetGeckoConfigResponse response = (MiscV1GetGeckoConfigResponse) obj;
            boolean result = true;
            boolean sameErrNo = true && this.errNo == response.errNo;
            String errTips = this.errTips;
            // errTips is compared null-safely and only when errNo already matched, so the first
            // field that differs ends the check.
            boolean sameErrTips = sameErrNo && (errTips == null ? response.errTips == null : errTips.equals(response.errTips));
            if (!(sameErrTips && this.ts == response.ts)) {
                return false;
            }
            MiscV1GeckoConfig data = this.data;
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
         * Object.clone copies fields shallowly, so the clone points at the same MiscV1GeckoConfig
         * and errTips.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int errNoHash = this.errNo + 0;
            String errTips = this.errTips;
            int dataHash = 0;
            // Multiplies by 31 at each step in the order errNo, errTips, ts, data. Example: errNo
            // 0, errTips null, ts 3 and a data with geckoConfig null give ((0*31+0)*31+3)*31+0 =
            // 93.
            int tipsHash = ((errNoHash * 31) + (errTips == null ? 0 : errTips.hashCode())) * 31;
            long ts = this.ts;
            // (int)(ts ^ (ts >>> 32)) mixes the upper 32 bits into the lower ones before
            // truncation, so timestamps that differ only in their high bits still hash apart.
            int tsHash = (tipsHash + ((int) (ts ^ (ts >>> 32)))) * 31;
            MiscV1GeckoConfig data = this.data;
            if (data != null) {
                dataHash = data.hashCode();
            }
            return tsHash + dataHash;
        }
    }
}
