/*
 * Defines two value types for one exchange: a request holding a classId string, and a response
 * holding errNo, errTips and ts. Gson maps errNo, errTips and classId to the snake_case keys given
 * in their SerializedName, while ts, having none, uses its own field name. Both types compare and
 * hash by field value, and copy through the shallow Object.clone.
 */
package com.bytedance.ef.ef_api_class_v1_share_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiClassV1ShareStudyReport {
    @RpcKeep
    public static final class ClassV1ShareStudyReportResponse implements Serializable, Cloneable {
        /**
         * Fixed at 0, so Java serialization uses this id rather than one derived from the class
         * shape, and adding or removing fields does not change it.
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
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClassV1ShareStudyReportResponse)) {
                // Any other type, null included, falls through to Object.equals, which compares
                // identity and so returns false here.
                return super.equals(obj);
            }
            ClassV1ShareStudyReportResponse other = (ClassV1ShareStudyReportResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }
            String errTips = this.errTips;
            if (errTips == null ? other.errTips != null : !errTips.equals(other.errTips)) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, with the 31-multiplier pattern:
            // errNo=1, errTips=null, ts=0 gives 1*31=31, then (31+0)*31=961, then 961+0=961.
            int result = (0 + this.errNo) * 31;
            String errTips = this.errTips;
            int result2 = (result + (errTips != null ? errTips.hashCode() : 0)) * 31;
            long ts = this.ts;
            return result2 + ((int) (ts ^ (ts >>> 32)));
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ClassV1ShareStudyReportRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClassV1ShareStudyReportRequest)) {
                return super.equals(obj);
            }
            ClassV1ShareStudyReportRequest other = (ClassV1ShareStudyReportRequest) obj;
            String classId = this.classId;
            if (classId == null ? other.classId != null : !classId.equals(other.classId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null classId hashes to 0, so it matches another null classId, as equals requires.
            int result = 0 + (this.classId != null ? this.classId.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
