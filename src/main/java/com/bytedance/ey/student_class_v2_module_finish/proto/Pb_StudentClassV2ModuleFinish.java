/*
 * Holds the JSON and RPC message shapes for finishing a class module: a request that reports how
 * the module went, a response carrying an error number, tips, a timestamp and a nested result, and
 * that result type itself. The response embeds the result, and the result and the request each
 * embed a motivation object from the shared common types, so equality and hashing recurse into
 * those nested values. Each type only stores public fields and offers value equality, a matching
 * hash and a shallow clone. Nothing here validates or fills in fields; callers set them directly
 * before sending or read them after decoding.
 */
package com.bytedance.ey.student_class_v2_module_finish.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Final outer holder with no fields or methods of its own; it only groups the three nested message
 * types.
 */
public final class Pb_StudentClassV2ModuleFinish {

    @RpcKeep
    public static final class StudentClassV2ModuleFinishResult implements Serializable, Cloneable {
        /**
         * Set explicitly so Java serialization does not derive a value from the class shape;
         * changing it makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("picbook_dub_star")
        public int picbookDubStar;

        @RpcFieldTag(Wb = 2)
        @SerializedName("picbook_poster_h5_url")
        public String picbookPosterH5Url;

        @RpcFieldTag(Wb = 3)
        public Pb_StudentCommon.MotivationResultV2 mresult;

        /**
         * Compares the star count first, then the poster URL and motivation result with null-aware
         * checks, so two nulls count as equal and a null never equals a non-null.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassV2ModuleFinishResult)) {
                // Reached only for other types or null; Object.equals compares identity, which the
                // first check already ruled out, so this returns false.
                return super.equals(o);
            }
            StudentClassV2ModuleFinishResult that = (StudentClassV2ModuleFinishResult) o;
            if (this.picbookDubStar != that.picbookDubStar) {
                return false;
            }
            String str = this.picbookPosterH5Url;
            if (str != null ? !str.equals(that.picbookPosterH5Url) : that.picbookPosterH5Url != null) {
                return false;
            }
            Pb_StudentCommon.MotivationResultV2 result = this.mresult;
            if (result != null ? !result.equals(that.mresult) : that.mresult != null) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same fields in the same order as equals, so equal results hash alike; e.g. star
         * 3 with both references null gives (3*31+0)*31+0 = 2883.
         */
        public int hashCode() {
            int result = 0 + this.picbookDubStar;
            String str = this.picbookPosterH5Url;
            int result2 = ((result * 31) + (str == null ? 0 : str.hashCode())) * 31;
            Pb_StudentCommon.MotivationResultV2 motivationResultV2 = this.mresult;
            return result2 + (motivationResultV2 == null ? 0 : motivationResultV2.hashCode());
        }

        /**
         * Object.clone copies fields shallowly, so the copy shares the same mresult instance with
         * the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Every field is compared in equals and mixed into hashCode, so a new field must be added to
     * both, in the same position, to keep equal requests hashing alike.
     */
    @RpcKeep
    public static final class StudentClassV2ModuleFinishRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        @RpcFieldTag(Wb = 2)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;

        @RpcFieldTag(Wb = 3)
        @SerializedName("module_type")
        public int moduleType;

        @RpcFieldTag(Wb = 4)
        public int star;

        @RpcFieldTag(Wb = 5)
        @SerializedName("accurate_rate")
        public int accurateRate;

        @RpcFieldTag(Wb = 6)
        @SerializedName("level_text")
        public String levelText;

        @RpcFieldTag(Wb = 7)
        public Pb_StudentCommon.MotivationQueryV2 mquery;

        @RpcFieldTag(Wb = 8)
        @SerializedName("work_video_vid")
        public String workVideoVid;

        @RpcFieldTag(Wb = 9)
        @SerializedName("duration_ms")
        public long durationMs;

        @RpcFieldTag(Wb = 10)
        @SerializedName("class_study_uuid")
        public String classStudyUuid;

        /**
         * Checks fields in declaration order and stops at the first mismatch; strings and the
         * nested query are compared null-aware, primitives with plain inequality.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassV2ModuleFinishRequest)) {
                return super.equals(o);
            }
            StudentClassV2ModuleFinishRequest that = (StudentClassV2ModuleFinishRequest) o;
            String str = this.classId;
            if (str != null ? !str.equals(that.classId) : that.classId != null) {
                return false;
            }
            if (this.moduleSeqNo != that.moduleSeqNo) {
                return false;
            }
            if (this.moduleType != that.moduleType) {
                return false;
            }
            if (this.star != that.star) {
                return false;
            }
            if (this.accurateRate != that.accurateRate) {
                return false;
            }
            String str2 = this.levelText;
            if (str2 != null ? !str2.equals(that.levelText) : that.levelText != null) {
                return false;
            }
            Pb_StudentCommon.MotivationQueryV2 motivationQueryV2 = this.mquery;
            if (motivationQueryV2 != null ? !motivationQueryV2.equals(that.mquery) : that.mquery != null) {
                return false;
            }
            String str3 = this.workVideoVid;
            if (str3 != null ? !str3.equals(that.workVideoVid) : that.workVideoVid != null) {
                return false;
            }
            if (this.durationMs != that.durationMs) {
                return false;
            }
            String str4 = this.classStudyUuid;
            if (str4 != null ? !str4.equals(that.classStudyUuid) : that.classStudyUuid != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.classId;
            int result = 0 + (str == null ? 0 : str.hashCode());
            // Each int field is added after multiplying the running total by 31; e.g. classId
            // null, moduleSeqNo 2, moduleType 1, star 0, accurateRate 0 gives
            // ((((0*31+2)*31+1)*31+0)*31+0)*31 before levelText is added.
            int result2 = (((((((result * 31) + this.moduleSeqNo) * 31) + this.moduleType) * 31) + this.star) * 31 + this.accurateRate) * 31;
            String str2 = this.levelText;
            int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
            Pb_StudentCommon.MotivationQueryV2 motivationQueryV2 = this.mquery;
            int result4 = (result3 + (motivationQueryV2 == null ? 0 : motivationQueryV2.hashCode())) * 31;
            String str3 = this.workVideoVid;
            long j = this.durationMs;
            // The long duration is reduced to an int by XOR of its high and low 32-bit halves,
            // matching Long.hashCode; e.g. 1500 ms contributes 1500 because its high half is zero.
            int i4 = ((((result4 + (str3 == null ? 0 : str3.hashCode())) * 31) + ((int) (j ^ (j >>> 32))))) * 31;
            String str4 = this.classStudyUuid;
            return i4 + (str4 == null ? 0 : str4.hashCode());
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Response envelope whose equality covers the error number, tips, timestamp and nested result,
     * so two responses differing only in data are unequal.
     */
    @RpcKeep
    public static final class StudentClassV2ModuleFinishResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        @RpcFieldTag(Wb = 4)
        public StudentClassV2ModuleFinishResult data;

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassV2ModuleFinishResponse)) {
                return super.equals(o);
            }
            StudentClassV2ModuleFinishResponse that = (StudentClassV2ModuleFinishResponse) o;
            if (this.errNo != that.errNo) {
                return false;
            }
            String str = this.errTips;
            if (str != null ? !str.equals(that.errTips) : that.errTips != null) {
                return false;
            }
            if (this.ts != that.ts) {
                return false;
            }
            StudentClassV2ModuleFinishResult result = this.data;
            if (result != null ? !result.equals(that.data) : that.data != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 0 + this.errNo;
            String str = this.errTips;
            int result2 = ((result * 31) + (str == null ? 0 : str.hashCode())) * 31;
            long j = this.ts;
            // ts is folded the same way as durationMs in the request; the nested result's own hash
            // is added last, or 0 when data is null.
            int result3 = (result2 + ((int) (j ^ (j >>> 32)))) * 31;
            StudentClassV2ModuleFinishResult studentClassV2ModuleFinishResult = this.data;
            return result3 + (studentClassV2ModuleFinishResult == null ? 0 : studentClassV2ModuleFinishResult.hashCode());
        }

        /**
         * Shallow copy: both responses point at the same data object, so mutating it through
         * either one affects both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
