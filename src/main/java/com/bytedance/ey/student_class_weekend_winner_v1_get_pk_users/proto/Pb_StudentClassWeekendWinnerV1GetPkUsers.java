/*
 * Plain data holders for one request and response: the request carries a class id, and the
 * response wraps an error number, error tips, a timestamp and a payload. The payload nests a list
 * of StudentClassWeekendWinnerV1PkUser entries and a list of EvaluationScoreConfig bands. Every
 * class exposes public mutable fields that callers fill and read directly, and Gson maps them
 * through SerializedName keys, falling back to the Java field name where none is given. All five
 * nested classes share one pattern: field-by-field equals, a 31-multiplier hashCode and a shallow
 * clone, so equality of a response reaches down through data into each list element.
 */
package com.bytedance.ey.student_class_weekend_winner_v1_get_pk_users.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only groups the nested message types and has no fields or methods of its own.
 */
public final class Pb_StudentClassWeekendWinnerV1GetPkUsers {
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetPkUsersRequest implements Serializable, Cloneable {
        /**
         * Fixed at 0 so Java serialization uses this id instead of computing one from the class
         * shape; changing it stops previously serialized instances from being read back.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // The class is final, so instanceof matches only this exact type; any other object,
            // including null, goes to Object.equals, which returns false because identity was
            // already ruled out above.
            if (!(o instanceof StudentClassWeekendWinnerV1GetPkUsersRequest)) {
                return super.equals(o);
            }
            StudentClassWeekendWinnerV1GetPkUsersRequest other = (StudentClassWeekendWinnerV1GetPkUsersRequest) o;
            // Null-safe comparison: two null ids are equal, while a null and a non-null id are
            // not.
            if (this.classId != null ? !this.classId.equals(other.classId) : other.classId != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Starting from 0, the hash reduces to classId.hashCode(), or 0 when classId is null,
            // which agrees with equals treating two null ids as equal.
            result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies the single String reference, and CloneNotSupportedException
            // cannot arise because the class implements Cloneable.
            return (StudentClassWeekendWinnerV1GetPkUsersRequest) super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetPkUsersResponse implements Serializable, Cloneable {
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
         * Serialized under the key data; equals and hashCode delegate to the payload class, so two
         * responses match only when their payloads match field by field.
         */
        @RpcFieldTag(Wb = 4)
        public StudentClassWeekendWinnerV1GetPkUsers data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassWeekendWinnerV1GetPkUsersResponse)) {
                return super.equals(o);
            }
            StudentClassWeekendWinnerV1GetPkUsersResponse other = (StudentClassWeekendWinnerV1GetPkUsersResponse) o;
            if (this.errNo != other.errNo) {
                return false;
            }
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
            // Folds the 64-bit timestamp into 32 bits the way Long.hashCode does; for ts = 2^32 +
            // 1 the upper word 1 XOR the lower word 1 gives 0.
            result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same data object, so changing a payload field
            // through either copy shows in both.
            return (StudentClassWeekendWinnerV1GetPkUsersResponse) super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetPkUsers implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Serialized under the key users; List.equals compares elements by position, so the same
         * users in a different order make two payloads unequal.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        public List<StudentClassWeekendWinnerV1PkUser> users;

        @RpcFieldTag(Wb = 2)
        @SerializedName("quiz_base_score")
        public float quizBaseScore;

        /**
         * A null list and an empty list are not equal and also hash differently: null contributes
         * 0 while an empty List hashes to 1.
         */
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("quiz_score_multiple")
        public List<Integer> quizScoreMultiple;

        @RpcFieldTag(Wb = 4)
        @SerializedName("class_finished")
        public boolean classFinished;

        @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("quiz_count_down")
        public List<Integer> quizCountDown;

        /**
         * List equality here calls EvaluationScoreConfig.equals on each pair of elements.
         */
        @RpcFieldTag(Wb = 6, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("score_config")
        public List<EvaluationScoreConfig> scoreConfig;

        @RpcFieldTag(Wb = 7)
        @SerializedName("progress_update_score")
        public int progressUpdateScore;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassWeekendWinnerV1GetPkUsers)) {
                return super.equals(o);
            }
            StudentClassWeekendWinnerV1GetPkUsers other = (StudentClassWeekendWinnerV1GetPkUsers) o;
            if (this.users != null ? !this.users.equals(other.users) : other.users != null) {
                return false;
            }
            // Float.compare instead of == makes NaN equal to NaN and keeps 0.0f distinct from
            // -0.0f.
            if (Float.compare(this.quizBaseScore, other.quizBaseScore) != 0) {
                return false;
            }
            if (this.quizScoreMultiple != null ? !this.quizScoreMultiple.equals(other.quizScoreMultiple) : other.quizScoreMultiple != null) {
                return false;
            }
            if (this.classFinished != other.classFinished) {
                return false;
            }
            if (this.quizCountDown != null ? !this.quizCountDown.equals(other.quizCountDown) : other.quizCountDown != null) {
                return false;
            }
            if (this.scoreConfig != null ? !this.scoreConfig.equals(other.scoreConfig) : other.scoreConfig != null) {
                return false;
            }
            if (this.progressUpdateScore != other.progressUpdateScore) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.users != null ? this.users.hashCode() : 0);
            // The != 0.f test maps both 0.0f and -0.0f to 0, since -0.0f == 0.0f in Java; equals
            // still tells them apart, which the hashCode contract allows. NaN passes the test and
            // floatToIntBits gives it one canonical value, matching equals.
            result = result * 31 + (this.quizBaseScore != 0.f ? Float.floatToIntBits(this.quizBaseScore) : 0);
            result = result * 31 + (this.quizScoreMultiple != null ? this.quizScoreMultiple.hashCode() : 0);
            // Contributes 1 for true and 0 for false.
            result = result * 31 + (this.classFinished ? 1 : 0);
            result = result * 31 + (this.quizCountDown != null ? this.quizCountDown.hashCode() : 0);
            result = result * 31 + (this.scoreConfig != null ? this.scoreConfig.hashCode() : 0);
            result = result * 31 + this.progressUpdateScore;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the clone points at the same lists, so adding to users or scoreConfig on
            // the copy also changes the original.
            return (StudentClassWeekendWinnerV1GetPkUsers) super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1PkUser implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("student_id")
        public String studentId;

        @RpcFieldTag(Wb = 2)
        public String avatar;

        @RpcFieldTag(Wb = 3)
        @SerializedName("nick_name")
        public String nickName;

        /**
         * Compared with List.equals, so the result also depends on how
         * Pb_StudentCommon.QuizOutcome implements equals.
         */
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Pb_StudentCommon.QuizOutcome> outcomes;

        @RpcFieldTag(Wb = 5)
        @SerializedName("min_quiz_duration")
        public int minQuizDuration;

        /**
         * Kept as a plain int; nothing in this class ties it to minQuizDuration or checks their
         * order.
         */
        @RpcFieldTag(Wb = 6)
        @SerializedName("max_quiz_duration")
        public int maxQuizDuration;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassWeekendWinnerV1PkUser)) {
                return super.equals(o);
            }
            StudentClassWeekendWinnerV1PkUser other = (StudentClassWeekendWinnerV1PkUser) o;
            if (this.studentId != null ? !this.studentId.equals(other.studentId) : other.studentId != null) {
                return false;
            }
            if (this.avatar != null ? !this.avatar.equals(other.avatar) : other.avatar != null) {
                return false;
            }
            if (this.nickName != null ? !this.nickName.equals(other.nickName) : other.nickName != null) {
                return false;
            }
            if (this.outcomes != null ? !this.outcomes.equals(other.outcomes) : other.outcomes != null) {
                return false;
            }
            if (this.minQuizDuration != other.minQuizDuration) {
                return false;
            }
            if (this.maxQuizDuration != other.maxQuizDuration) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.studentId != null ? this.studentId.hashCode() : 0);
            result = result * 31 + (this.avatar != null ? this.avatar.hashCode() : 0);
            result = result * 31 + (this.nickName != null ? this.nickName.hashCode() : 0);
            result = result * 31 + (this.outcomes != null ? this.outcomes.hashCode() : 0);
            // Ints are added as they are, so with every reference field null the hash is
            // minQuizDuration * 31 + maxQuizDuration; for 5 and 9 that gives 164.
            result = result * 31 + this.minQuizDuration;
            result = result * 31 + this.maxQuizDuration;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy shares the outcomes list with the original.
            return (StudentClassWeekendWinnerV1PkUser) super.clone();
        }
    }

    /**
     * Holds two float bounds and an int quiz score; the class does not check that
     * minEvaluationScore is at most maxEvaluationScore.
     */
    @RpcKeep
    public static final class EvaluationScoreConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("min_evaluation_score")
        public float minEvaluationScore;

        @RpcFieldTag(Wb = 2)
        @SerializedName("max_evaluation_score")
        public float maxEvaluationScore;

        @RpcFieldTag(Wb = 3)
        @SerializedName("quiz_score")
        public int quizScore;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof EvaluationScoreConfig)) {
                return super.equals(o);
            }
            EvaluationScoreConfig other = (EvaluationScoreConfig) o;
            // Both bounds use Float.compare, with the same NaN and signed-zero behaviour as the
            // quizBaseScore check.
            if (Float.compare(this.minEvaluationScore, other.minEvaluationScore) != 0) {
                return false;
            }
            if (Float.compare(this.maxEvaluationScore, other.maxEvaluationScore) != 0) {
                return false;
            }
            if (this.quizScore != other.quizScore) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // For min 0.0f, max -0.0f and quiz score 3 the hash is (0 * 31 + 0) * 31 + 3 = 3, the
            // same as with both bounds at 0.0f, although equals reports the two configs as
            // different.
            result = result * 31 + (this.minEvaluationScore != 0.f ? Float.floatToIntBits(this.minEvaluationScore) : 0);
            result = result * 31 + (this.maxEvaluationScore != 0.f ? Float.floatToIntBits(this.maxEvaluationScore) : 0);
            result = result * 31 + this.quizScore;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Every field is a primitive, so this shallow copy is fully independent of the
            // original.
            return (EvaluationScoreConfig) super.clone();
        }
    }
}
