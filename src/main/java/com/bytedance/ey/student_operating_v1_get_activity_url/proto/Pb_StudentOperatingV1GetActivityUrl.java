/*
 * Defines the request, response and payload types for fetching an activity URL, as mutable objects
 * tied to wire tags by RpcFieldTag and to JSON keys by Gson. The request has no fields at all. The
 * response carries an error number, error tips, a timestamp and a data object that holds a single
 * activity type. In each type, equals and hashCode read the same fields so they agree, and clone
 * is shallow.
 */
package com.bytedance.ey.student_operating_v1_get_activity_url.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentOperatingV1GetActivityUrl {

    @RpcKeep
    public static final class StudentOperatingV1GetActivityUrlData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("activity_type")
        public int activityType;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetActivityUrlData)) {
                return super.equals(obj);
            }
            // Equality rests solely on activityType, and hashCode returns that same value, so
            // equal objects always share a hash.
            return this.activityType == ((StudentOperatingV1GetActivityUrlData) obj).activityType;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return 0 + this.activityType;
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1GetActivityUrlRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            // With no fields, every instance of this class equals every other instance; null or
            // any other type falls to Object.equals, which gives false here because identity was
            // already checked.
            return this == obj || (obj instanceof StudentOperatingV1GetActivityUrlRequest) || super.equals(obj);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // The constant 0 matches equals, which treats all instances as equal.
            return 0;
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentOperatingV1GetActivityUrlResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * Compared through the data class's equals, so equality depends on the nested
         * activityType, and a null payload matches only another null payload.
         */
        @RpcFieldTag(Wb = 4)
        public StudentOperatingV1GetActivityUrlData data;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetActivityUrlResponse)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetActivityUrlResponse response = (StudentOperatingV1GetActivityUrlResponse) obj;
            if (this.errNo != response.errNo) {
                return false;
            }
            String errTips = this.errTips;
            if (errTips != null) {
                if (!errTips.equals(response.errTips)) {
                    return false;
                }
            } else if (response.errTips != null) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            StudentOperatingV1GetActivityUrlData data = this.data;
            if (data != null) {
                if (!data.equals(response.data)) {
                    return false;
                }
            } else if (response.data != null) {
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public int hashCode() {
            String errTips = this.errTips;
            int result = ((this.errNo + 0) * 31 + (errTips != null ? errTips.hashCode() : 0)) * 31;
            long ts = this.ts;
            StudentOperatingV1GetActivityUrlData data = this.data;
            // The long ts is folded by XOR-ing its upper and lower halves; for example ts = 1L<<32
            // contributes 1 before the final multiply by 31.
            return (result + (int) (ts ^ (ts >>> 32))) * 31 + (data != null ? data.hashCode() : 0);
        }

        @Override // java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            // The copy is shallow, so the clone and the original share one data object and see
            // each other's changes to its activityType.
            return super.clone();
        }
    }
}
