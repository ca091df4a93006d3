/*
 * Defines the data types for a leaderboard call. A request holds a class id, a `ranking` int, a
 * list of student ids and a module sequence number and type. A response holds an error number,
 * error tips, a timestamp and a `data` payload with a `MotivationResult` (`mresult`) and a
 * `canRestart` flag. Each type has public mutable fields, a shallow `clone`, and an `equals` that
 * compares every field, with a matching 31-based `hashCode`.
 */
package com.bytedance.ey.student_class_weekend_winner_v1_get_leaderboard.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取游戏排行榜
 */
public final class Pb_StudentClassWeekendWinnerV1GetLeaderboard {
    /**
     * This envelope has the same fields, numbers and equality rules as the game-finish response;
     * only the type of `data` differs.
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetLeaderboardResponse implements Serializable, Cloneable {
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
         * Equality and hashing of the response pass through to this payload's own `equals` and
         * `hashCode`.
         */
        @RpcFieldTag(Wb = 4)
        public StudentClassWeekendWinnerV1GetLeaderboard data;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof StudentClassWeekendWinnerV1GetLeaderboardResponse)) {
                // Because the parent is `Object`, this returns false for any other type and for
                // `null`, since identity was already ruled out.
                return super.equals(o);
            } else {
                StudentClassWeekendWinnerV1GetLeaderboardResponse that = (StudentClassWeekendWinnerV1GetLeaderboardResponse) o;
                if (this.errNo != that.errNo) {
                    return false;
                } else {
                    if (this.errTips != null) {
                        if (!this.errTips.equals(that.errTips)) {
                            return false;
                        }
                    } else if (that.errTips != null) {
                        return false;
                    }

                    if (this.ts != that.ts) {
                        return false;
                    } else {
                        if (this.data != null) {
                            if (!this.data.equals(that.data)) {
                                return false;
                            }
                        } else if (that.data != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            int result = initial + this.errNo;
            result *= 31;
            result += this.errTips != null ? this.errTips.hashCode() : 0;
            result *= 31;
            // The `long` is folded to an int as high half XOR low half, e.g. ts = 2^32 + 5 gives
            // 4.
            result += (int) (this.ts ^ this.ts >>> 32);
            result *= 31;
            result += this.data != null ? this.data.hashCode() : 0;
            return result;
        }
    }

    /**
     * Leaderboard payload. A shallow `clone` shares the same `mresult` object, so changing it
     * through the copy also changes the original.
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetLeaderboard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public Pb_StudentCommon.MotivationResult mresult;
        @RpcFieldTag(Wb = 2)
        @SerializedName("can_restart")
        public boolean canRestart;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof StudentClassWeekendWinnerV1GetLeaderboard)) {
                return super.equals(o);
            } else {
                StudentClassWeekendWinnerV1GetLeaderboard that = (StudentClassWeekendWinnerV1GetLeaderboard) o;
                // How `mresult` is compared depends on `MotivationResult.equals`. A null on only
                // one side gives false, and two nulls count as equal.
                if (this.mresult != null) {
                    if (!this.mresult.equals(that.mresult)) {
                        return false;
                    }
                } else if (that.mresult != null) {
                    return false;
                }

                // After the `mresult` check, the result rests only on the `canRestart` flag.
                return this.canRestart == that.canRestart;
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            int result = initial + (this.mresult != null ? this.mresult.hashCode() : 0);
            result *= 31;
            // `canRestart` adds 1 for true and 0 for false after the multiply by 31.
            result += this.canRestart ? 1 : 0;
            return result;
        }
    }

    /**
     * Leaderboard request. `classId` and `studentIds` may be null, and `ranking` and the module
     * fields are unchecked ints.
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetLeaderboardRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;
        @RpcFieldTag(Wb = 2)
        public int ranking;
        /**
         * `studentIds` is a list tagged REPEATED. `equals` needs the same ids in the same order,
         * and a null list is not equal to an empty one.
         */
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("student_ids")
        public List<String> studentIds;
        @RpcFieldTag(Wb = 4)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;
        @RpcFieldTag(Wb = 5)
        @SerializedName("module_type")
        public int moduleType;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof StudentClassWeekendWinnerV1GetLeaderboardRequest)) {
                return super.equals(o);
            } else {
                StudentClassWeekendWinnerV1GetLeaderboardRequest that = (StudentClassWeekendWinnerV1GetLeaderboardRequest) o;
                if (this.classId != null) {
                    if (!this.classId.equals(that.classId)) {
                        return false;
                    }
                } else if (that.classId != null) {
                    return false;
                }

                if (this.ranking != that.ranking) {
                    return false;
                } else {
                    if (this.studentIds != null) {
                        if (!this.studentIds.equals(that.studentIds)) {
                            return false;
                        }
                    } else if (that.studentIds != null) {
                        return false;
                    }

                    if (this.moduleSeqNo != that.moduleSeqNo) {
                        return false;
                    } else {
                        // The module type is the last field compared, so two requests are equal
                        // only if all five fields match.
                        return this.moduleType == that.moduleType;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // The hash combines `classId`, `ranking`, `studentIds`, `moduleSeqNo` and `moduleType`
            // in that order, using the same fields as `equals`. A new field must be added to both
            // methods.
            int result = initial + (this.classId != null ? this.classId.hashCode() : 0);
            result *= 31;
            result += this.ranking;
            result *= 31;
            result += this.studentIds != null ? this.studentIds.hashCode() : 0;
            result *= 31;
            result += this.moduleSeqNo;
            result *= 31;
            result += this.moduleType;
            return result;
        }
    }
}
