/*
 * Holds the message types for a batch quiz submission: a request naming a class, module and
 * resource that carries a list of per-question outcome records, a response with an error number,
 * error text and a ts value, and a wrapper that holds another list of the same outcome records.
 * Every field is public and mutable, and Gson takes JSON keys from @SerializedName. Each class's
 * equals and hashCode cover all of its fields, and list fields compare element by element through
 * the outcome class's equals, so a new field must be added to both methods. clone copies fields
 * shallowly.
 */
package com.bytedance.ey.student_class_v1_quiz_batch_submit_result.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is final and has no members of its own, so it only groups the nested message
 * types under one name.
 */
public final class Pb_StudentClassV1QuizBatchSubmitResult {
    @RpcKeep
    public static final class StudentClassV1QuizBatchSubmitRequest implements Serializable, Cloneable {
        /**
         * A fixed value means Java serialization does not compute a UID from the class shape, so
         * adding or removing fields does not by itself make older streams fail the UID check.
         */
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
        @SerializedName("resource_id")
        public String resourceId;

        @RpcFieldTag(Wb = 5)
        @SerializedName("resource_type")
        public int resourceType;

        /**
         * May be null or empty, and equals treats a null list and an empty list as different.
         * List.equals also makes element order matter.
         */
        @RpcFieldTag(Wb = 6, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("quiz_outcomes")
        public List<com.bytedance.ey.student_class_v1_quiz_batch_submit_result.proto.Pb_StudentClassV1QuizBatchSubmitResult.StudentClassV2QuizSubmitResult> quizOutcomes;

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            // A non-matching type falls through to Object.equals, which here is an identity test
            // that already failed above, so the result is false.
            if (!(obj instanceof StudentClassV1QuizBatchSubmitRequest))
                return super.equals(obj);
            StudentClassV1QuizBatchSubmitRequest that = (StudentClassV1QuizBatchSubmitRequest) obj;
            // Null-safe comparison: two null ids are equal, but a null id and a non-null id are
            // not.
            if (classId == null ? that.classId != null : !classId.equals(that.classId)) return false;
            if (moduleSeqNo != that.moduleSeqNo) return false;
            if (moduleType != that.moduleType) return false;
            if (resourceId == null ? that.resourceId != null : !resourceId.equals(that.resourceId)) return false;
            if (resourceType != that.resourceType) return false;
            if (quizOutcomes == null ? that.quizOutcomes != null : !quizOutcomes.equals(that.quizOutcomes))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each field in declaration order as m = m*31 + h, with null references
            // contributing 0. For example, an instance with every field null or zero hashes to 0,
            // and moduleSeqNo = 2 alone gives 2*31^4 = 1847042.
            int m = 0;
            m = m * 31 + (classId != null ? classId.hashCode() : 0);
            m = m * 31 + moduleSeqNo;
            m = m * 31 + moduleType;
            m = m * 31 + (resourceId != null ? resourceId.hashCode() : 0);
            m = m * 31 + resourceType;
            m = m * 31 + (quizOutcomes != null ? quizOutcomes.hashCode() : 0);
            return m;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies field values only, so the copy shares the same quizOutcomes list
            // and outcome objects with the original.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassV1QuizBatchSubmitResponse implements Serializable, Cloneable {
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
            if (obj == this)
                return true;
            if (!(obj instanceof StudentClassV1QuizBatchSubmitResponse))
                return super.equals(obj);
            StudentClassV1QuizBatchSubmitResponse that = (StudentClassV1QuizBatchSubmitResponse) obj;
            if (errNo != that.errNo) return false;
            if (errTips == null ? that.errTips != null : !errTips.equals(that.errTips)) return false;
            if (ts != that.ts) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int m = 0;
            m = m * 31 + errNo;
            m = m * 31 + (errTips != null ? errTips.hashCode() : 0);
            // Folds the 64-bit ts into an int by XORing its high half into its low half, which is
            // the same value Long.hashCode gives. For ts = 2^32 + 5 the halves are 1 and 5, giving
            // 4.
            m = m * 31 + (int) (ts ^ (ts >>> 32));
            return m;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Holds one question's outcome. The request's quizOutcomes and QuizModuleResult.resultList
     * both hold these, so changes here affect equality and hashing of both.
     */
    @RpcKeep
    public static final class StudentClassV2QuizSubmitResult implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("question_id")
        public String questionId;

        @RpcFieldTag(Wb = 2)
        public int star;

        @RpcFieldTag(Wb = 3)
        @SerializedName("interaction_id")
        public String interactionId;

        @RpcFieldTag(Wb = 4)
        @SerializedName("page_id")
        public String pageId;

        @RpcFieldTag(Wb = 5)
        @SerializedName("text_id")
        public String textId;

        @RpcFieldTag(Wb = 6)
        public String text;

        @RpcFieldTag(Wb = 7)
        @SerializedName("audio_original_vid")
        public String audioOriginalVid;

        @RpcFieldTag(Wb = 8)
        @SerializedName("speaking_type")
        public int speakingType;

        @RpcFieldTag(Wb = 9)
        public int score;

        @RpcFieldTag(Wb = 10)
        @SerializedName("user_answer")
        public String userAnswer;

        @RpcFieldTag(Wb = 11)
        @SerializedName("answer_result")
        public boolean answerResult;

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof StudentClassV2QuizSubmitResult))
                return super.equals(obj);
            StudentClassV2QuizSubmitResult that = (StudentClassV2QuizSubmitResult) obj;
            if (questionId == null ? that.questionId != null : !questionId.equals(that.questionId)) return false;
            if (star != that.star) return false;
            if (interactionId == null ? that.interactionId != null : !interactionId.equals(that.interactionId))
                return false;
            if (pageId == null ? that.pageId != null : !pageId.equals(that.pageId)) return false;
            if (textId == null ? that.textId != null : !textId.equals(that.textId)) return false;
            if (text == null ? that.text != null : !text.equals(that.text)) return false;
            if (audioOriginalVid == null ? that.audioOriginalVid != null : !audioOriginalVid.equals(that.audioOriginalVid))
                return false;
            if (speakingType != that.speakingType) return false;
            if (score != that.score) return false;
            if (userAnswer == null ? that.userAnswer != null : !userAnswer.equals(that.userAnswer)) return false;
            return answerResult == that.answerResult;
        }

        @Override
        public int hashCode() {
            int m = 0;
            m = m * 31 + (questionId != null ? questionId.hashCode() : 0);
            m = m * 31 + star;
            m = m * 31 + (interactionId != null ? interactionId.hashCode() : 0);
            m = m * 31 + (pageId != null ? pageId.hashCode() : 0);
            m = m * 31 + (textId != null ? textId.hashCode() : 0);
            m = m * 31 + (text != null ? text.hashCode() : 0);
            m = m * 31 + (audioOriginalVid != null ? audioOriginalVid.hashCode() : 0);
            m = m * 31 + speakingType;
            m = m * 31 + score;
            m = m * 31 + (userAnswer != null ? userAnswer.hashCode() : 0);
            // A boolean contributes 1 for true and 0 for false, so two instances that differ only
            // in answerResult hash one apart.
            m = m * 31 + (answerResult ? 1 : 0);
            return m;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class QuizModuleResult implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * This repeated field holds the same outcome type as the request's quizOutcomes, and null
         * and empty are distinct under equals.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("result_list")
        public List<com.bytedance.ey.student_class_v1_quiz_batch_submit_result.proto.Pb_StudentClassV1QuizBatchSubmitResult.StudentClassV2QuizSubmitResult> resultList;

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof QuizModuleResult))
                return super.equals(obj);
            QuizModuleResult that = (QuizModuleResult) obj;
            if (resultList == null ? that.resultList != null : !resultList.equals(that.resultList)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int m = 0;
            // With a single field, the hash is just the list's hash, or 0 when the list is null.
            // List.hashCode depends on element order.
            m = m * 31 + (resultList != null ? resultList.hashCode() : 0);
            return m;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
