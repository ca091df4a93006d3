/*
 * Plain value types for a leaderboard call, carried over RPC and as JSON. The request holds a
 * class id, a ranking, a student id list, two module numbers and a study uuid. The response wraps
 * an error number, error tips, a timestamp and a data object, and that data object holds a
 * MotivationResultV2 and a canRestart int. All fields are public and unchecked, so callers set and
 * read them directly. equals and hashCode walk every field in declaration order with null-aware
 * checks, and clone returns a shallow copy.
 */
package com.bytedance.ey.student_class_weekend_winner_v2_get_leaderboard.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassWeekendWinnerV2GetLeaderboard {
    /**
     * Data payload nested in the response's data field, so it is hashed and compared as part of
     * the response.
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV2GetLeaderboard implements Serializable, Cloneable {
        /**
         * Fixed at 0, so Java serialization uses this value instead of deriving one from the class
         * shape.
         */
        private static final long serialVersionUID = 0L;

        /**
         * With no SerializedName, Gson reads and writes this under its Java name mresult, while
         * canRestart below maps to can_restart.
         */
        @RpcFieldTag(Wb = 1)
        public Pb_StudentCommon.MotivationResultV2 mresult;

        @RpcFieldTag(Wb = 2)
        @SerializedName("can_restart")
        public int canRestart;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Object.equals is the superclass here, and the identity check above has already
            // failed, so a null or foreign argument yields false.
            if (!(obj instanceof StudentClassWeekendWinnerV2GetLeaderboard)) {
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV2GetLeaderboard other = (StudentClassWeekendWinnerV2GetLeaderboard) obj;
            Pb_StudentCommon.MotivationResultV2 mresult = this.mresult;
            // Two null values count as equal, and a null on only one side counts as different;
            // otherwise the nested object's own equals decides.
            if (mresult == null ? other.mresult != null : !mresult.equals(other.mresult)) {
                return false;
            }
            return this.canRestart == other.canRestart;
        }

        public int hashCode() {
            Pb_StudentCommon.MotivationResultV2 mresult = this.mresult;
            // Folds mresult's hash into a 31 multiplier, then adds canRestart; with mresult null
            // and canRestart 1 the result is 0 * 31 + 1 = 1.
            return ((0 + (mresult != null ? mresult.hashCode() : 0)) * 31) + this.canRestart;
        }

        /**
         * Object.clone copies the fields only, so the clone and the original share the same
         * MotivationResultV2 instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV2GetLeaderboardResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        /**
         * ts has no SerializedName, so its JSON key is ts, and data below is keyed data in the
         * same way.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;

        @RpcFieldTag(Wb = 4)
        public StudentClassWeekendWinnerV2GetLeaderboard data;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassWeekendWinnerV2GetLeaderboardResponse)) {
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV2GetLeaderboardResponse other = (StudentClassWeekendWinnerV2GetLeaderboardResponse) obj;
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
            StudentClassWeekendWinnerV2GetLeaderboard data = this.data;
            if (data == null ? other.data != null : !data.equals(other.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int errNo = this.errNo;
            String errTips = this.errTips;
            // Each later field shifts the running value by 31 before it is added, so the order
            // must match for equal objects to hash equally; errNo 1 with null tips, ts 0 and null
            // data gives 1 * 31 = 31, then 961, then 29791.
            int result = ((errNo + 0) * 31) + (errTips != null ? errTips.hashCode() : 0);
            long ts = this.ts;
            // Folding the high 32 bits of ts onto the low ones matches Long.hashCode, so
            // timestamps that differ only in the high bits still change the hash.
            int result2 = (result * 31) + ((int) (ts ^ (ts >>> 32)));
            StudentClassWeekendWinnerV2GetLeaderboard data = this.data;
            return (result2 * 31) + (data != null ? data.hashCode() : 0);
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV2GetLeaderboardRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        @RpcFieldTag(Wb = 2)
        public int ranking;

        /**
         * A repeated field backed by a List; equals compares it with List.equals, so element order
         * matters, and a null list differs from an empty one.
         */
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("student_id_list")
        public List<String> studentIdList;

        @RpcFieldTag(Wb = 4)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;

        @RpcFieldTag(Wb = 5)
        @SerializedName("module_type")
        public int moduleType;

        @RpcFieldTag(Wb = 6)
        @SerializedName("class_study_uuid")
        public String classStudyUuid;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassWeekendWinnerV2GetLeaderboardRequest)) {
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV2GetLeaderboardRequest other = (StudentClassWeekendWinnerV2GetLeaderboardRequest) obj;
            String classId = this.classId;
            if (classId == null ? other.classId != null : !classId.equals(other.classId)) {
                return false;
            }
            if (this.ranking != other.ranking) {
                return false;
            }
            List<String> studentIdList = this.studentIdList;
            if (studentIdList == null ? other.studentIdList != null : !studentIdList.equals(other.studentIdList)) {
                return false;
            }
            // Both module ints must match; either one differing ends the comparison before
            // classStudyUuid is examined.
            if (this.moduleSeqNo != other.moduleSeqNo || this.moduleType != other.moduleType) {
                return false;
            }
            String classStudyUuid = this.classStudyUuid;
            if (classStudyUuid == null ? other.classStudyUuid != null : !classStudyUuid.equals(other.classStudyUuid)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String classId = this.classId;
            // With ranking 2 and every other field null or zero, result is (0 * 31 + 2) * 31 = 62,
            // and the line below takes it through three more multiplications by 31 to 1847042.
            int result = ((((classId != null ? classId.hashCode() : 0) + 0) * 31) + this.ranking) * 31;
            List<String> studentIdList = this.studentIdList;
            // Starts at 0, so a null classStudyUuid adds nothing to the final sum.
            int classStudyUuidHash = 0;
            int result2 = (((((result + (studentIdList != null ? studentIdList.hashCode() : 0)) * 31) + this.moduleSeqNo) * 31) + this.moduleType) * 31;
            String classStudyUuid = this.classStudyUuid;
            if (classStudyUuid != null) {
                classStudyUuidHash = classStudyUuid.hashCode();
            }
            return result2 + classStudyUuidHash;
        }

        /**
         * Shallow copy, so studentIdList is the same List object in both copies, and a change
         * through one is seen through the other.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
