/*
 * Defines the plain data holders for a learning-summary call: an empty request; a response
 * envelope with an error number, error tips, ts and a summary payload; the summary's counts plus a
 * nested next-lesson record; and that record's two strings. Gson maps snake_case JSON keys onto
 * the public fields through SerializedName, and fields without it keep their Java names. Each
 * class compares, hashes and clones field by field. Equality descends through the nested objects,
 * so two responses are equal only when their summaries and lessons also match.
 */
package com.bytedance.ey.student_class_learning_v1_get_summary.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassLearningV1GetSummary {
    @RpcKeep
    public static final class StudentClassLearningV1GetSummaryRequest implements Serializable, Cloneable {
        /**
         * Pinned to 0L so Java serialization checks a fixed version number rather than one
         * computed from the class shape.
         */
        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // A null or differently typed argument falls through to Object.equals, which is
            // identity; the identity case was already handled above, so this returns false.
            if (!(other instanceof StudentClassLearningV1GetSummaryRequest)) {
                return super.equals(other);
            }
            StudentClassLearningV1GetSummaryRequest o = (StudentClassLearningV1GetSummaryRequest) other;
            // The request has no fields, so any two requests are equal, and the constant 0 from
            // hashCode keeps that contract.
            return true;
        }

        @Override
        public int hashCode() {
            int h = 0;
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy and does not throw here because the class
            // implements Cloneable.
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassLearningV1GetSummaryResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        
        /**
         * No SerializedName, so Gson reads and writes this under the key ts.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;
        
        /**
         * Also unannotated, so the JSON key is data; equals compares the summary it holds by
         * value, but clone shares it rather than copying it.
         */
        @RpcFieldTag(Wb = 4)
        public StudentClassLearningV1GetSummary data;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1GetSummaryResponse)) {
                return super.equals(other);
            }
            StudentClassLearningV1GetSummaryResponse o = (StudentClassLearningV1GetSummaryResponse) other;
            if (this.errNo != o.errNo) {
                return false;
            }
            // Null-safe: two null errTips match, while a null against a non-null string returns
            // false without calling equals on null.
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
            // Each step multiplies the running hash by 31 before adding the next field, so field
            // order matters; errNo 1 with every other field zero or null gives 1, then 31, then
            // 961, then 29791.
            h = h * 31 + this.errNo;
            h = h * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
            // Folds the 64-bit value into 32 bits by XOR of its high and low halves; for ts = 2^32
            // + 5 the halves are 1 and 5, giving 4.
            h = h * 31 + (int) (this.ts ^ (this.ts >>> 32));
            h = h * 31 + (this.data == null ? 0 : this.data.hashCode());
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassLearningV1GetSummary implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("speaking_count")
        public int speakingCount;
        
        @RpcFieldTag(Wb = 2)
        @SerializedName("word_count")
        public int wordCount;
        
        @RpcFieldTag(Wb = 3)
        @SerializedName("class_count")
        public int classCount;
        
        @RpcFieldTag(Wb = 4)
        @SerializedName("week_count")
        public int weekCount;
        
        /**
         * Nested next-lesson record, unannotated, so Gson uses the key lesson; it may be null, and
         * equals and hashCode treat null as a value of its own that hashes to 0.
         */
        @RpcFieldTag(Wb = 5)
        public StudentClassLearningV1NextLesson lesson;
        
        @RpcFieldTag(Wb = 6)
        @SerializedName("begin_time")
        public long beginTime;
        
        @RpcFieldTag(Wb = 7)
        @SerializedName("show_type")
        public int showType;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1GetSummary)) {
                return super.equals(other);
            }
            StudentClassLearningV1GetSummary o = (StudentClassLearningV1GetSummary) other;
            // Compares fields in declaration order and stops at the first difference; hashCode
            // below folds the same seven fields, so equal summaries hash alike.
            if (this.speakingCount != o.speakingCount) {
                return false;
            }
            if (this.wordCount != o.wordCount) {
                return false;
            }
            if (this.classCount != o.classCount) {
                return false;
            }
            if (this.weekCount != o.weekCount) {
                return false;
            }
            if (this.lesson == null ? o.lesson != null : !this.lesson.equals(o.lesson)) {
                return false;
            }
            if (this.beginTime != o.beginTime) {
                return false;
            }
            if (this.showType != o.showType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int h = 0;
            h = h * 31 + this.speakingCount;
            h = h * 31 + this.wordCount;
            h = h * 31 + this.classCount;
            h = h * 31 + this.weekCount;
            h = h * 31 + (this.lesson == null ? 0 : this.lesson.hashCode());
            // Same high-half XOR low-half fold as the response's ts.
            h = h * 31 + (int) (this.beginTime ^ (this.beginTime >>> 32));
            h = h * 31 + this.showType;
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassLearningV1NextLesson implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("lesson_title")
        public String lessonTitle;
        
        @RpcFieldTag(Wb = 2)
        @SerializedName("lesson_type_name")
        public String lessonTypeName;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentClassLearningV1NextLesson)) {
                return super.equals(other);
            }
            StudentClassLearningV1NextLesson o = (StudentClassLearningV1NextLesson) other;
            // Both strings go through the same null-safe check, so a lesson with a null title
            // equals another only when that title is also null.
            if (this.lessonTitle == null ? o.lessonTitle != null : !this.lessonTitle.equals(o.lessonTitle)) {
                return false;
            }
            if (this.lessonTypeName == null ? o.lessonTypeName != null : !this.lessonTypeName.equals(o.lessonTypeName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int h = 0;
            h = h * 31 + (this.lessonTitle == null ? 0 : this.lessonTitle.hashCode());
            h = h * 31 + (this.lessonTypeName == null ? 0 : this.lessonTypeName.hashCode());
            return h;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
