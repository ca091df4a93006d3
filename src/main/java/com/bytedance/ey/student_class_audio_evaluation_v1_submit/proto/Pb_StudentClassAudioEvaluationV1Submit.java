/*
 * Value types for one call's payload. The request carries a session id, an audioData string, a
 * sequence number and a result type. The response wraps an error number, error tips, a timestamp
 * and a data object that reports the session id, sequence number, a finished flag, result type,
 * score, star and the goodOrBad and isSilence flags. Each class is a public-field bean whose
 * equals and hashCode cover the same fields, and clone makes a shallow copy.
 */
package com.bytedance.ey.student_class_audio_evaluation_v1_submit.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassAudioEvaluationV1Submit {

    
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1SubmitData implements Serializable, Cloneable {

        /**
         * Defaults to false when not set, and is compared and hashed like the other flags.
         */
        @RpcFieldTag(Wb = 3)
        public boolean finished;

        @RpcFieldTag(Wb = 7)
        @SerializedName("good_or_bad")
        public boolean goodOrBad;

        @RpcFieldTag(Wb = 8)
        @SerializedName("is_silence")
        public boolean isSilence;

        @RpcFieldTag(Wb = 4)
        @SerializedName("result_type")
        public int resultType;

        @RpcFieldTag(Wb = 5)
        public int score;

        @RpcFieldTag(Wb = 2)
        @SerializedName("seq_no")
        public int seqNo;

        @RpcFieldTag(Wb = 6)
        public int star;

        @RpcFieldTag(Wb = 1)
        @SerializedName("session_id")
        public String sessionId;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1SubmitData() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassAudioEvaluationV1SubmitData)) {
                return super.equals(o);
            }
            // Compares all eight fields, starting with the session id. The first mismatch returns
            // false.
            StudentClassAudioEvaluationV1SubmitData data = (StudentClassAudioEvaluationV1SubmitData) o;
            String str = this.sessionId;
            if (str != null ? !str.equals(data.sessionId) : data.sessionId != null) {
                return false;
            }
            if (this.seqNo != data.seqNo) {
                return false;
            }
            if (this.finished != data.finished) {
                return false;
            }
            if (this.resultType != data.resultType) {
                return false;
            }
            if (this.score != data.score) {
                return false;
            }
            if (this.star != data.star) {
                return false;
            }
            if (this.goodOrBad != data.goodOrBad) {
                return false;
            }
            if (this.isSilence != data.isSilence) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.sessionId;
            // Each boolean adds 1 or 0 before the next multiply by 31. For example, with
            // everything else null or zero, goodOrBad true alone gives 31, and isSilence true
            // alone gives 1.
            return ((((((((((((((0 + (str != null ? str.hashCode() : 0)) * 31) + this.seqNo) * 31) + (this.finished ? 1 : 0)) * 31) + this.resultType) * 31) + this.score) * 31) + this.star) * 31) + (this.goodOrBad ? 1 : 0)) * 31) + (this.isSilence ? 1 : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            // Shallow copy; the sessionId string is shared, which is harmless only because Java
            // strings are immutable.
            return super.clone();
        }
    }

  
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1SubmitRequest implements Serializable, Cloneable {

        /**
         * Compared and hashed in full, so equals and hashCode both scale with its length. String
         * caches its hash after the first call.
         */
        @RpcFieldTag(Wb = 2)
        @SerializedName("audio_data")
        public String audioData;

        @RpcFieldTag(Wb = 4)
        @SerializedName("result_type")
        public int resultType;

        @RpcFieldTag(Wb = 3)
        @SerializedName("seq_no")
        public int seqNo;

        @RpcFieldTag(Wb = 1)
        @SerializedName("session_id")
        public String sessionId;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1SubmitRequest() {
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassAudioEvaluationV1SubmitRequest)) {
                return super.equals(obj);
            }
            StudentClassAudioEvaluationV1SubmitRequest other = (StudentClassAudioEvaluationV1SubmitRequest) obj;
            String str = this.sessionId;
            // Session id first, then audioData, seqNo and resultType. Null strings equal only
            // null.
            if (str != null ? !str.equals(other.sessionId) : other.sessionId != null) {
                return false;
            }
            String str2 = this.audioData;
            if (str2 != null ? !str2.equals(other.audioData) : other.audioData != null) {
                return false;
            }
            if (this.seqNo != other.seqNo) {
                return false;
            }
            if (this.resultType != other.resultType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.sessionId;
            int result = ((0 + (str != null ? str.hashCode() : 0)) * 31) + 0;
            String str2 = this.audioData;
            // Example: null sessionId, null audioData, seqNo 2 and resultType 1 give
            // ((0+0)*31+2)*31+1 = 63.
            return ((((result + (str2 != null ? str2.hashCode() : 0)) * 31) + this.seqNo) * 31) + this.resultType;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassAudioEvaluationV1SubmitResponse implements Serializable, Cloneable {

        /**
         * Nested data is compared and hashed through its own equals and hashCode, so all eight of
         * its fields affect the response's identity.
         */
        @RpcFieldTag(Wb = 4)
        public StudentClassAudioEvaluationV1SubmitData data;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1SubmitResponse() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassAudioEvaluationV1SubmitResponse)) {
                return super.equals(o);
            }
            StudentClassAudioEvaluationV1SubmitResponse response = (StudentClassAudioEvaluationV1SubmitResponse) o;
            if (this.errNo != response.errNo) {
                return false;
            }
            String str = this.errTips;
            if (str != null ? !str.equals(response.errTips) : response.errTips != null) {
                return false;
            }
            if (this.ts != response.ts) {
                return false;
            }
            StudentClassAudioEvaluationV1SubmitData studentClassAudioEvaluationV1SubmitData = this.data;
            // Reached only when errNo, errTips and ts already match. A null data equals only null.
            if (studentClassAudioEvaluationV1SubmitData != null ? !studentClassAudioEvaluationV1SubmitData.equals(response.data) : response.data != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Same long folding as the other responses: ts = 4294967297 contributes (2^32+1) ^ 1 =
            // 2^32, which casts to 0.
            int result = ((((0 + this.errNo) * 31) + (this.errTips != null ? this.errTips.hashCode() : 0)) * 31) + ((int) (this.ts ^ (this.ts >>> 32)));
            StudentClassAudioEvaluationV1SubmitData studentClassAudioEvaluationV1SubmitData = this.data;
            return (result * 31) + (studentClassAudioEvaluationV1SubmitData != null ? studentClassAudioEvaluationV1SubmitData.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            // The clone shares its data object with the original, so a change to the nested flags
            // or score shows up in both.
            return super.clone();
        }
    }
}
