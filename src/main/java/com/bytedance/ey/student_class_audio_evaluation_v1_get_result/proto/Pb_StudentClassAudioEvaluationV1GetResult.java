/*
 * Value types for one call's payload: a request made of a class id, a module sequence number and a
 * module type, and a response that wraps an error number, error tips, a timestamp and a nested
 * result. That result holds an overall star count and a list of items, each with a text id, a
 * score, a star and an audioVid. Each class is a public-field bean. Its equals and hashCode cover
 * the same fields, and clone makes a shallow copy. The outer class only groups the four nested
 * classes.
 */
package com.bytedance.ey.student_class_audio_evaluation_v1_get_result.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassAudioEvaluationV1GetResult {

   
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1GetResultRequest implements Serializable, Cloneable {

        /**
         * Gson reads and writes this field under the JSON key class_id. The RpcFieldTag number is
         * set per field, so reordering declarations does not change it.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        @RpcFieldTag(Wb = 2)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;

        @RpcFieldTag(Wb = 3)
        @SerializedName("module_type")
        public int moduleType;
        /**
         * Fixed at zero, so Java serialization uses this value instead of computing one from the
         * class shape.
         */
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1GetResultRequest() {
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // A non-matching type, including null, falls through to Object.equals. That is an
            // identity test, and identity has already failed above, so the result is false.
            if (!(obj instanceof StudentClassAudioEvaluationV1GetResultRequest)) {
                return super.equals(obj);
            }
            StudentClassAudioEvaluationV1GetResultRequest other = (StudentClassAudioEvaluationV1GetResultRequest) obj;
            String str = this.classId;
            // Two null class ids count as equal. A null id never equals a non-null one.
            if (str != null ? !str.equals(other.classId) : other.classId != null) {
                return false;
            }
            if (this.moduleSeqNo != other.moduleSeqNo) {
                return false;
            }
            if (this.moduleType != other.moduleType) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.classId;
            // Uses the same three fields as equals, so equal requests hash alike. For example, a
            // null classId with moduleSeqNo 2 and moduleType 3 gives (0*31+2)*31+3 = 65. Large
            // values simply wrap on int overflow.
            return ((((0 + (str != null ? str.hashCode() : 0)) * 31) + this.moduleSeqNo) * 31) + this.moduleType;
        }

        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies field by field, so the copy shares the classId string reference.
            return super.clone();
        }
    }

  
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1GetResultResponse implements Serializable, Cloneable {

        /**
         * Nested value: equals and hashCode recurse into it. Changing the result after the
         * response is stored in a hash-based collection changes the response's hash.
         */
        @RpcFieldTag(Wb = 4)
        public StudentClassAudioEvaluationV1Result data;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1GetResultResponse() {
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassAudioEvaluationV1GetResultResponse)) {
                return super.equals(obj);
            }
            StudentClassAudioEvaluationV1GetResultResponse other = (StudentClassAudioEvaluationV1GetResultResponse) obj;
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
            StudentClassAudioEvaluationV1Result studentClassAudioEvaluationV1Result = this.data;
            // A null data equals only another null data. Otherwise the nested result's equals
            // decides, which in turn compares its item list.
            if (studentClassAudioEvaluationV1Result != null ? !studentClassAudioEvaluationV1Result.equals(other.data) : other.data != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The long ts is folded into an int by XOR-ing its high and low halves. For example,
            // ts = 4294967297 (2^32+1) gives (2^32+1) ^ 1 = 2^32, which casts to 0.
            int result = ((((0 + this.errNo) * 31) + (this.errTips != null ? this.errTips.hashCode() : 0)) * 31) + ((int) (this.ts ^ (this.ts >>> 32)));
            StudentClassAudioEvaluationV1Result studentClassAudioEvaluationV1Result = this.data;
            return (result * 31) + (studentClassAudioEvaluationV1Result != null ? studentClassAudioEvaluationV1Result.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same data object with the original, so editing
            // one's result changes the other's.
            return super.clone();
        }
    }

    
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1Result implements Serializable, Cloneable {

        /**
         * Marked repeated for RPC. A null list and an empty list are not equal under equals below,
         * so callers that build results should pick one form consistently.
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("item_list")
        public List<StudentClassAudioEvaluationV1ResultItem> itemList;

        @RpcFieldTag(Wb = 1)
        @SerializedName("overall_star")
        public int overallStar;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1Result() {
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassAudioEvaluationV1Result)) {
                return super.equals(obj);
            }
            StudentClassAudioEvaluationV1Result other = (StudentClassAudioEvaluationV1Result) obj;
            if (this.overallStar != other.overallStar) {
                return false;
            }
            List<StudentClassAudioEvaluationV1ResultItem> list = this.itemList;
            // List.equals is ordered and element-wise, so the same items in a different order make
            // two results unequal.
            if (list != null ? !list.equals(other.itemList) : other.itemList != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: overallStar 4 and an empty list give 4*31 + 1 = 125, since an empty list
            // hashes to 1. A null list gives 124.
            int result = (0 + this.overallStar) * 31;
            List<StudentClassAudioEvaluationV1ResultItem> list = this.itemList;
            return result + (list != null ? list.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            // The clone shares the item list itself, so adding an item through either copy is seen
            // by both.
            return super.clone();
        }
    }

    
    @RpcKeep
    public static final class StudentClassAudioEvaluationV1ResultItem implements Serializable, Cloneable {

        @RpcFieldTag(Wb = 4)
        @SerializedName("audio_vid")
        public String audioVid;

        @RpcFieldTag(Wb = 2)
        public int score;

        @RpcFieldTag(Wb = 3)
        public int star;

        @RpcFieldTag(Wb = 1)
        @SerializedName("text_id")
        public String textId;
        private static final long serialVersionUID = 0L;

        public StudentClassAudioEvaluationV1ResultItem() {
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassAudioEvaluationV1ResultItem)) {
                return super.equals(obj);
            }
            StudentClassAudioEvaluationV1ResultItem other = (StudentClassAudioEvaluationV1ResultItem) obj;
            // Checks text id, score, star and then audioVid; a mismatch in any one returns false.
            // Null strings compare equal only to null.
            String str = this.textId;
            if (str != null ? !str.equals(other.textId) : other.textId != null) {
                return false;
            }
            if (this.score != other.score) {
                return false;
            }
            if (this.star != other.star) {
                return false;
            }
            String str2 = this.audioVid;
            if (str2 != null ? !str2.equals(other.audioVid) : other.audioVid != null) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String str = this.textId;
            // Example: null textId, score 5, star 3 and null audioVid give ((0*31+5)*31+3)*31 + 0
            // = 4898.
            int result = (((((0 + (str != null ? str.hashCode() : 0)) * 31) + this.score) * 31) + this.star) * 31;
            String str2 = this.audioVid;
            return result + (str2 != null ? str2.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
