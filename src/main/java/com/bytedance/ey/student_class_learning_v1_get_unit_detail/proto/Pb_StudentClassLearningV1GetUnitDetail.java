/*
 * Carries a unit-detail call: a request naming a level number and a unit number, and a response
 * envelope with an error number, error tips, ts and a unit-info payload whose type comes from
 * Pb_StudentCommon. Both classes compare and hash field by field in declaration order, and clone
 * copies them shallowly.
 */
package com.bytedance.ey.student_class_learning_v1_get_unit_detail.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassLearningV1GetUnitDetail {
    @RpcKeep
    public static final class StudentClassLearningV1GetUnitDetailRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("level_no")
        public int levelNo;
        
        @RpcFieldTag(Wb = 2)
        @SerializedName("unit_no")
        public int unitNo;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Null or another type goes to Object.equals, which returns false here because the
            // identity case already returned earlier.
            if (!(other instanceof StudentClassLearningV1GetUnitDetailRequest)) {
                return super.equals(other);
            }
            StudentClassLearningV1GetUnitDetailRequest o = (StudentClassLearningV1GetUnitDetailRequest) other;
            if (this.levelNo != o.levelNo) {
                return false;
            }
            if (this.unitNo != o.unitNo) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int h = 0;
            // Worked example: levelNo 2 and unitNo 3 give 0*31+2 = 2, then 2*31+3 = 65; swapping
            // them gives 3*31+2 = 95, so the order of the two numbers changes the hash.
            h = h * 31 + this.levelNo;
            h = h * 31 + this.unitNo;
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassLearningV1GetUnitDetailResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        
        /**
         * Unannotated, so Gson keeps the Java name ts as its key.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;
        
        /**
         * Equality and hashing of this payload rest on the equals and hashCode of the
         * Pb_StudentCommon type; a null payload hashes as 0.
         */
        @RpcFieldTag(Wb = 4)
        public Pb_StudentCommon.StudentClassLearningV1UnitInfo data;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1GetUnitDetailResponse)) {
                return super.equals(other);
            }
            StudentClassLearningV1GetUnitDetailResponse o = (StudentClassLearningV1GetUnitDetailResponse) other;
            if (this.errNo != o.errNo) {
                return false;
            }
            if (this.errTips == null ? o.errTips != null : !this.errTips.equals(o.errTips)) {
                return false;
            }
            if (this.ts != o.ts) {
                return false;
            }
            if (this.data == null ? o.data != null : !this.data.equals(o.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int h = 0;
            h = h * 31 + this.errNo;
            h = h * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            // Reduces the long to an int by XOR of its upper and lower 32 bits, matching
            // Long.hashCode.
            h = h * 31 + (int) (this.ts ^ (this.ts >>> 32));
            h = h * 31 + (this.data == null ? 0 : this.data.hashCode());
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same data object and errTips string.
            return super.clone();
        }
    }
}
