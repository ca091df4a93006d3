/*
 * Defines two value types: a request carrying classId, questionId and a long vid, and a response
 * carrying errNo, errTips and ts. Gson maps classId, questionId, errNo and errTips to the
 * snake_case keys in their SerializedName; vid and ts, having none, keep their field names. In
 * both types equals and hashCode cover the same fields, and clone is a shallow Object.clone copy.
 */
package com.bytedance.ef.ef_api_class_v1_submit_study_resource.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiClassV1SubmitStudyResource {
    @RpcKeep
    public static final class ClassV1SubmitStudyResourceResponse implements Serializable, Cloneable {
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
            if (!(obj instanceof ClassV1SubmitStudyResourceResponse)) {
                // Any other type or null goes to Object.equals, which is false here since identity
                // was already checked.
                return super.equals(obj);
            }
            ClassV1SubmitStudyResourceResponse other = (ClassV1SubmitStudyResourceResponse) obj;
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
            int result = (0 + this.errNo) * 31;
            String errTips = this.errTips;
            int result2 = (result + (errTips != null ? errTips.hashCode() : 0)) * 31;
            long ts = this.ts;
            // ts is folded to int the way Long.hashCode does, by XOR of its high and low halves;
            // ts=0 adds 0, so a response with errNo=0, null errTips and ts=0 hashes to 0.
            return result2 + ((int) (ts ^ (ts >>> 32)));
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ClassV1SubmitStudyResourceRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;
        @RpcFieldTag(Wb = 2)
        @SerializedName("question_id")
        public String questionId;
        /**
         * A primitive long, so an unset vid is 0, not null, and equals cannot tell it from an
         * explicit 0.
         */
        @RpcFieldTag(Wb = 3)
        public long vid;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClassV1SubmitStudyResourceRequest)) {
                return super.equals(obj);
            }
            ClassV1SubmitStudyResourceRequest other = (ClassV1SubmitStudyResourceRequest) obj;
            String classId = this.classId;
            if (classId == null ? other.classId != null : !classId.equals(other.classId)) {
                return false;
            }
            String questionId = this.questionId;
            if (questionId == null ? other.questionId != null : !questionId.equals(other.questionId)) {
                return false;
            }
            if (this.vid != other.vid) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes classId, questionId, then the folded vid with multiplier 31: both strings
            // null and vid=5 gives 0, then 0*31+0=0, then 0*31+5=5.
            int result = 0 + (this.classId != null ? this.classId.hashCode() : 0);
            int result2 = (result * 31) + (this.questionId != null ? this.questionId.hashCode() : 0);
            long vid = this.vid;
            return (result2 * 31) + ((int) (vid ^ (vid >>> 32)));
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy from Object.clone; the fields are strings and primitives, so copy and
            // original share no mutable state.
            return super.clone();
        }
    }
}
