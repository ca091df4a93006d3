/*
 * Holds the message types for fetching quiz results: a request naming a class id, module sequence
 * number and module type, and a response that adds a nested result object to the error number,
 * error text and ts. That result carries an overall star value and a list of items, each pairing a
 * question id with a star and a page id. equals and hashCode on each class cover every field, and
 * comparing two responses descends through data into each list item. clone is shallow throughout.
 */
package com.bytedance.ey.student_class_v1_quiz_get_result.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a container for the nested message types and declares no members of its own.
 */
public final class Pb_StudentClassV1QuizGetResult {
    @RpcKeep
    public static final class StudentClassV1QuizGetResultRequest implements Serializable, Cloneable {
        /**
         * Kept at a fixed value so that field changes do not alter the UID checked during Java
         * deserialization.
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

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof StudentClassV1QuizGetResultRequest))
                return super.equals(obj);
            StudentClassV1QuizGetResultRequest that = (StudentClassV1QuizGetResultRequest) obj;
            if (classId == null ? that.classId != null : !classId.equals(that.classId)) return false;
            if (moduleSeqNo != that.moduleSeqNo) return false;
            if (moduleType != that.moduleType) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int m = 0;
            m = m * 31 + (classId != null ? classId.hashCode() : 0);
            // With classId null, moduleSeqNo 1 and moduleType 3, the steps are 0, then 0*31+1 = 1,
            // then 1*31+3 = 34.
            m = m * 31 + moduleSeqNo;
            m = m * 31 + moduleType;
            return m;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassV1QuizGetResultResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * May be null, and equals and hashCode then treat it as an absent value. clone leaves the
         * copy pointing at the same result object.
         */
        @RpcFieldTag(Wb = 4)
        public com.bytedance.ey.student_class_v1_quiz_get_result.proto.Pb_StudentClassV1QuizGetResult.StudentClassV1QuizResult data;

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            // A different type falls back to Object.equals, an identity check that already failed
            // above, so the answer is false.
            if (!(obj instanceof StudentClassV1QuizGetResultResponse))
                return super.equals(obj);
            StudentClassV1QuizGetResultResponse that = (StudentClassV1QuizGetResultResponse) obj;
            if (errNo != that.errNo) return false;
            if (errTips == null ? that.errTips != null : !errTips.equals(that.errTips)) return false;
            if (ts != that.ts) return false;
            // Delegates to StudentClassV1QuizResult.equals, which in turn compares overallStar and
            // the item list element by element.
            if (data == null ? that.data != null : !data.equals(that.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int m = 0;
            m = m * 31 + errNo;
            m = m * 31 + (errTips != null ? errTips.hashCode() : 0);
            // The long ts is folded to an int by XORing its upper 32 bits into its lower 32,
            // matching Long.hashCode. For example, ts = -1 gives 0.
            m = m * 31 + (int) (ts ^ (ts >>> 32));
            m = m * 31 + (data != null ? data.hashCode() : 0);
            return m;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassV1QuizResult implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("overall_star")
        public int overallStar;

        /**
         * Null and empty lists are not equal under equals, and both equals and hashCode depend on
         * item order.
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("item_list")
        public List<com.bytedance.ey.student_class_v1_quiz_get_result.proto.Pb_StudentClassV1QuizGetResult.StudentClassV1QuizResultItem> itemList;

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof StudentClassV1QuizResult))
                return super.equals(obj);
            StudentClassV1QuizResult that = (StudentClassV1QuizResult) obj;
            if (overallStar != that.overallStar) return false;
            if (itemList == null ? that.itemList != null : !itemList.equals(that.itemList)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int m = 0;
            m = m * 31 + overallStar;
            m = m * 31 + (itemList != null ? itemList.hashCode() : 0);
            return m;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassV1QuizResultItem implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("question_id")
        public String questionId;

        @RpcFieldTag(Wb = 2)
        public int star;

        @RpcFieldTag(Wb = 3)
        @SerializedName("page_id")
        public String pageId;

        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof StudentClassV1QuizResultItem))
                return super.equals(obj);
            StudentClassV1QuizResultItem that = (StudentClassV1QuizResultItem) obj;
            if (questionId == null ? that.questionId != null : !questionId.equals(that.questionId)) return false;
            if (star != that.star) return false;
            if (pageId == null ? that.pageId != null : !pageId.equals(that.pageId)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int m = 0;
            m = m * 31 + (questionId != null ? questionId.hashCode() : 0);
            m = m * 31 + star;
            m = m * 31 + (pageId != null ? pageId.hashCode() : 0);
            return m;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies the two string references and the star value, and since String
            // is immutable the copy shares no mutable state with the original.
            return super.clone();
        }
    }
}
