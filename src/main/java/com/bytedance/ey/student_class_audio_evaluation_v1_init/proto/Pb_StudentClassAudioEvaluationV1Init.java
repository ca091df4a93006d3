/*
 * Value types for one call's payload. The request carries text, a stop waiting time and a speaking
 * type. The response wraps an error number, error tips, a timestamp and a data object holding a
 * session id and a list of integer result types. Each class is a public-field bean whose equals
 * and hashCode cover the same fields, and clone makes a shallow copy.
 */
package com.bytedance.ey.student_class_audio_evaluation_v1_init.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassAudioEvaluationV1Init {

    
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1InitData implements Serializable, Cloneable {

        @RpcFieldTag(Wb = 1)
        @SerializedName("session_id")
        public String sessionId;

        /**
         * A list of boxed Integers marked repeated for RPC. List.equals compares it in order and
         * by value, and a null list never equals an empty one.
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("result_type_list")
        public List<Integer> resultTypeList;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1InitData() {
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassAudioEvaluationV1InitData)) {
                return super.equals(o);
            }
            StudentClassAudioEvaluationV1InitData data = (StudentClassAudioEvaluationV1InitData) o;
            String str = this.sessionId;
            // Null session ids are equal only to each other. Both fields must match for the
            // objects to be equal.
            if (str != null ? !str.equals(data.sessionId) : data.sessionId != null) {
                return false;
            }
            List<Integer> list = this.resultTypeList;
            if (list != null ? !list.equals(data.resultTypeList) : data.resultTypeList != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.sessionId;
            // Example: null sessionId and resultTypeList [1] give 0 + (31*1 + 1) = 32. The
            // trailing + 0 leaves the value unchanged.
            int result = ((0 + (str != null ? str.hashCode() : 0)) * 31) + 0;
            List<Integer> list = this.resultTypeList;
            return result + (list != null ? list.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: both copies share one resultTypeList, so a change made through either
            // is visible in both.
            return super.clone();
        }
    }

    
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1InitRequest implements Serializable, Cloneable {

        /**
         * Unset int fields stay at their default of 0, and 0 takes part in equals and hashCode
         * like any other value.
         */
        @RpcFieldTag(Wb = 3)
        @SerializedName("speaking_type")
        public int speakingType;

        @RpcFieldTag(Wb = 2)
        @SerializedName("stop_waiting_time")
        public int stopWaitingTime;

        /**
         * Sent under the key text.
         */
        @RpcFieldTag(Wb = 1)
        public String text;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1InitRequest() {
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassAudioEvaluationV1InitRequest)) {
                return super.equals(obj);
            }
            StudentClassAudioEvaluationV1InitRequest other = (StudentClassAudioEvaluationV1InitRequest) obj;
            String str = this.text;
            if (str != null ? !str.equals(other.text) : other.text != null) {
                return false;
            }
            if (this.stopWaitingTime != other.stopWaitingTime) {
                return false;
            }
            if (this.speakingType != other.speakingType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.text;
            // Example: null text, stopWaitingTime 3 and speakingType 1 give (0*31+3)*31+1 = 94.
            return ((((0 + (str != null ? str.hashCode() : 0)) * 31) + this.stopWaitingTime) * 31) + this.speakingType;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1InitResponse implements Serializable, Cloneable {

        @RpcFieldTag(Wb = 4)
        public StudentClassAudioEvaluationV1InitData data;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1InitResponse() {
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassAudioEvaluationV1InitResponse)) {
                return super.equals(obj);
            }
            StudentClassAudioEvaluationV1InitResponse other = (StudentClassAudioEvaluationV1InitResponse) obj;
            if (this.errNo != other.errNo) {
                return false;
            }
            String str = this.errTips;
            if (str != null ? !str.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            StudentClassAudioEvaluationV1InitData studentClassAudioEvaluationV1InitData = this.data;
            // A null data equals only null. Otherwise comparison goes on into the session id and
            // the result type list.
            if (studentClassAudioEvaluationV1InitData != null ? !studentClassAudioEvaluationV1InitData.equals(other.data) : other.data != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The timestamp's high and low 32 bits are XOR-ed before the int cast, so both halves
            // affect the hash.
            int result = ((((0 + this.errNo) * 31) + (this.errTips != null ? this.errTips.hashCode() : 0)) * 31) + ((int) (this.ts ^ (this.ts >>> 32)));
            StudentClassAudioEvaluationV1InitData studentClassAudioEvaluationV1InitData = this.data;
            return (result * 31) + (studentClassAudioEvaluationV1InitData != null ? studentClassAudioEvaluationV1InitData.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            // The clone keeps the same data reference as the original.
            return super.clone();
        }
    }
}
