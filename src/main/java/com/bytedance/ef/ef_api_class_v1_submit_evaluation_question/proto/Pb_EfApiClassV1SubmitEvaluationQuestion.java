/*
 * Defines two value types: a request with three strings, classId, questionId and optionNum, and a
 * response with errNo, errTips and ts. Gson maps each field to the snake_case key in its
 * SerializedName, except ts, which keeps its field name. In each type equals and hashCode work
 * over the same fields, so equal objects hash alike, and clone returns a shallow Object.clone
 * copy.
 */
package com.bytedance.ef.ef_api_class_v1_submit_evaluation_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiClassV1SubmitEvaluationQuestion {
    @RpcKeep
    public static final class ClassV1SubmitEvaluationQuestionResponse implements Serializable, Cloneable {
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
            if (!(obj instanceof ClassV1SubmitEvaluationQuestionResponse)) {
                return super.equals(obj);
            }
            ClassV1SubmitEvaluationQuestionResponse other = (ClassV1SubmitEvaluationQuestionResponse) obj;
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
            // ts is folded to an int by XORing its high 32 bits into its low ones: ts=1L<<32
            // becomes (1L<<32)^1, whose low 32 bits are 1.
            return result2 + ((int) (ts ^ (ts >>> 32)));
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies each field as is; because the class implements Cloneable, that
            // call does not throw the declared exception.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ClassV1SubmitEvaluationQuestionRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;
        @RpcFieldTag(Wb = 2)
        @SerializedName("question_id")
        public String questionId;
        @RpcFieldTag(Wb = 3)
        @SerializedName("option_num")
        public String optionNum;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClassV1SubmitEvaluationQuestionRequest)) {
                // Other types and null go to Object.equals, which compares identity and so yields
                // false here.
                return super.equals(obj);
            }
            ClassV1SubmitEvaluationQuestionRequest other = (ClassV1SubmitEvaluationQuestionRequest) obj;
            String classId = this.classId;
            if (classId == null ? other.classId != null : !classId.equals(other.classId)) {
                return false;
            }
            String questionId = this.questionId;
            // Null-safe: two nulls match, a null against a value does not, and otherwise
            // String.equals decides.
            if (questionId == null ? other.questionId != null : !questionId.equals(other.questionId)) {
                return false;
            }
            String optionNum = this.optionNum;
            if (optionNum == null ? other.optionNum != null : !optionNum.equals(other.optionNum)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Chains the three string hashes in field order with multiplier 31, null counting as
            // 0: classId="a" (hash 97) with the others null gives 97, then 97*31=3007, then
            // 3007*31=93217.
            int result = 0 + (this.classId != null ? this.classId.hashCode() : 0);
            int result2 = (result * 31) + (this.questionId != null ? this.questionId.hashCode() : 0);
            int result3 = (result2 * 31) + (this.optionNum != null ? this.optionNum.hashCode() : 0);
            return result3;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
