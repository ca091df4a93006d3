/*
 * Defines a lookup by danceId as three value types: the request carries one string, a data wrapper
 * holds one UserDanceInfo, and the response adds errNo, errTips and ts around that wrapper. Gson
 * serialization is driven by the SerializedName keys. Response equality and hashing call into the
 * wrapper's, which call into UserDanceInfo's, so that type must keep equals and hashCode in step
 * for these to work in hash-based collections.
 */
package com.bytedance.ef.ef_api_dance_v1_get_dance_info_by_id.proto;

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiDanceV1GetDanceInfoById {

    @RpcKeep
    public static final class DanceV1GetDanceInfoByIdData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("dance_info")
        public Pb_EfApiCommon.UserDanceInfo danceInfo;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceInfoByIdData)) {
                // Null or a different type reaches identity-based Object.equals and yields false.
                return super.equals(o);
            }
            DanceV1GetDanceInfoByIdData data = (DanceV1GetDanceInfoByIdData) o;
            // Null-safe comparison: two wrappers without danceInfo are equal, while one null and
            // one set are not.
            if (this.danceInfo != null ? !this.danceInfo.equals(data.danceInfo) : data.danceInfo != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int danceInfoHash = this.danceInfo != null ? this.danceInfo.hashCode() : 0;
            // Returns danceInfo's hash unchanged, 0 when absent.
            return 0 + danceInfoHash;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class DanceV1GetDanceInfoByIdRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("dance_id")
        public String danceId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceInfoByIdRequest)) {
                return super.equals(o);
            }
            DanceV1GetDanceInfoByIdRequest request = (DanceV1GetDanceInfoByIdRequest) o;
            if (this.danceId != null ? !this.danceId.equals(request.danceId) : request.danceId != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int danceIdHash = this.danceId != null ? this.danceId.hashCode() : 0;
            // Hash is danceId's String hash, or 0 for a null id, mirroring the single-field equals
            // above.
            return 0 + danceIdHash;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class DanceV1GetDanceInfoByIdResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Without SerializedName, Gson derives this field's key from its Java name.
         */
        @RpcFieldTag(Wb = 4)
        public DanceV1GetDanceInfoByIdData data;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1GetDanceInfoByIdResponse)) {
                return super.equals(o);
            }
            DanceV1GetDanceInfoByIdResponse response = (DanceV1GetDanceInfoByIdResponse) o;
            if (this.errNo != response.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(response.errTips) : response.errTips != null) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            // Compared last after the three scalar fields, so a mismatch in errNo, errTips or ts
            // returns before the nested equals runs.
            if (this.data != null ? !this.data.equals(response.data) : response.data != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = (this.errNo + 0) * 31;
            int errTipsHash = this.errTips != null ? this.errTips.hashCode() : 0;
            // The ts term folds the high half into the low half before the cast; errNo 2, null
            // errTips, ts 0, null data give ((2*31)*31+0)*31 = 59582.
            result = (((result + errTipsHash) * 31) + ((int) (this.ts ^ (this.ts >>> 32)))) * 31;
            int dataHash = this.data != null ? this.data.hashCode() : 0;
            return result + dataHash;
        }

        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone refers to the same DanceV1GetDanceInfoByIdData instance as
            // the original.
            return super.clone();
        }
    }

}
