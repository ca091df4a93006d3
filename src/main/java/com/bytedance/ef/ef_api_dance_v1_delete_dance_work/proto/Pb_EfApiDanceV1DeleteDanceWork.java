/*
 * Defines the two value types for a delete call: a request holding a string workId and an int
 * deleteReason, and a response holding errNo, errTips and a long ts. Gson takes the JSON keys from
 * the SerializedName annotations. Each type's equals and hashCode use the same fields, so equal
 * instances always hash alike.
 */
package com.bytedance.ef.ef_api_dance_v1_delete_dance_work.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiDanceV1DeleteDanceWork {

    @RpcKeep
    public static final class DanceV1DeleteDanceWorkResponse implements Serializable, Cloneable {
        /**
         * Pinned at 0, so Java serialization accepts streams written by any build that keeps this
         * value; changing it makes those streams fail to load.
         */
        private static final long serialVersionUID = 0L;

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
            if (!(o instanceof DanceV1DeleteDanceWorkResponse)) {
                // A null or foreign-type argument reaches Object.equals, which compares identity;
                // the identity check above has already failed, so this returns false.
                return super.equals(o);
            }
            DanceV1DeleteDanceWorkResponse response = (DanceV1DeleteDanceWorkResponse) o;
            if (this.errNo != response.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(response.errTips) : response.errTips != null) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds errNo, errTips and ts with multiplier 31; for example errNo 1, null errTips
            // and ts 0 give (1*31+0)*31+0 = 961.
            int result = (this.errNo + 0) * 31;
            int errTipsHash = this.errTips != null ? this.errTips.hashCode() : 0;
            // The ts term XORs the high 32 bits into the low ones, as Long.hashCode does: ts
            // 4294967301 (2^32+5) gives 5 ^ 1 = 4.
            return ((result + errTipsHash) * 31) + ((int) (this.ts ^ (this.ts >>> 32)));
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class DanceV1DeleteDanceWorkRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("work_id")
        public String workId;

        @RpcFieldTag(Wb = 2)
        @SerializedName("delete_reason")
        public int deleteReason;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof DanceV1DeleteDanceWorkRequest)) {
                return super.equals(o);
            }
            DanceV1DeleteDanceWorkRequest request = (DanceV1DeleteDanceWorkRequest) o;
            if (this.workId != null ? !this.workId.equals(request.workId) : request.workId != null) {
                return false;
            }
            if (this.deleteReason != request.deleteReason) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int workIdHash = this.workId != null ? this.workId.hashCode() : 0;
            // A null workId with deleteReason 2 hashes to 0*31+2 = 2.
            return ((workIdHash + 0) * 31) + this.deleteReason;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

}
