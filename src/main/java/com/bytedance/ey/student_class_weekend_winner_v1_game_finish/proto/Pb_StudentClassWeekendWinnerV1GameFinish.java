/*
 * Defines the data types for a game-finish call: a request with a class id, module sequence
 * number, module type, player mode and a score list, and a response holding an error number, error
 * tips, a timestamp and a `data` payload. The payload carries avatar, nickname, player mode, best
 * score, point counts, point balance, a limit flag and an invite code. All three types are plain
 * holders with public mutable fields and no validation. Each type has a shallow `clone` and an
 * `equals` that compares every field, paired with a `hashCode` that mixes the same fields, so
 * equal objects hash alike.
 */
package com.bytedance.ey.student_class_weekend_winner_v1_game_finish.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏结束
 */
public final class Pb_StudentClassWeekendWinnerV1GameFinish {

    /**
     * Response envelope: `data` is only a reference, so `equals` and `hashCode` reach into the
     * payload through its own overrides.
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GameFinishResponse implements Serializable, Cloneable {
        /**
         * A fixed `serialVersionUID` keeps Java serialization stable when the class changes, so an
         * incompatible field change is not caught on deserialize.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;
        @RpcFieldTag(Wb = 4)
        public StudentClassWeekendWinnerV1GameFinish data;

        /**
         * `Object.clone` copies the fields shallowly, so a clone shares `errTips` and the `data`
         * object with the original. It cannot throw here because the class implements `Cloneable`.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof StudentClassWeekendWinnerV1GameFinishResponse)) {
                // The class extends `Object`, so this is an identity check; it is already known to
                // fail, so any other type or `null` gives false.
                return super.equals(o);
            } else {
                StudentClassWeekendWinnerV1GameFinishResponse that = (StudentClassWeekendWinnerV1GameFinishResponse) o;
                if (this.errNo != that.errNo) {
                    return false;
                } else {
                    // Strings compare by value, and two nulls count as equal; a null on only one
                    // side gives false.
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
            // The hash starts at 0, then each step multiplies by 31 and adds the next field's
            // hash. Fields must keep the same set and order as in `equals` so that equal objects
            // hash alike.
            byte initial = 0;
            int result = initial + this.errNo;
            result *= 31;
            result += this.errTips != null ? this.errTips.hashCode() : 0;
            result *= 31;
            // This folds the 64-bit `ts` into an int by XOR-ing its high half into its low half.
            // For example, ts = 2^32 + 5 gives 5 XOR 1 = 4.
            result += (int) (this.ts ^ this.ts >>> 32);
            result *= 31;
            result += this.data != null ? this.data.hashCode() : 0;
            return result;
        }
    }

    /**
     * 游戏分数
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GameFinish implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public String avatar;
        @RpcFieldTag(Wb = 2)
        @SerializedName("nick_name")
        public String nickName;
        @RpcFieldTag(Wb = 3)
        @SerializedName("player_mode")
        public int playerMode;
        @RpcFieldTag(Wb = 4)
        @SerializedName("best_score")
        public int bestScore;
        /**
         * `pointCount` is a list field tagged REPEATED. A null list and an empty list are not
         * equal here, and their hashes differ: 0 for null, 1 for an empty `List`.
         */
        @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("point_count")
        public List<Integer> pointCount;
        @RpcFieldTag(Wb = 6)
        @SerializedName("point_balance")
        public int pointBalance;
        @RpcFieldTag(Wb = 7)
        @SerializedName("reach_point_limit")
        public boolean reachPointLimit;
        @RpcFieldTag(Wb = 8)
        @SerializedName("invite_code")
        public String inviteCode;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof StudentClassWeekendWinnerV1GameFinish)) {
                return super.equals(o);
            } else {
                StudentClassWeekendWinnerV1GameFinish that = (StudentClassWeekendWinnerV1GameFinish) o;
                if (this.avatar != null) {
                    if (!this.avatar.equals(that.avatar)) {
                        return false;
                    }
                } else if (that.avatar != null) {
                    return false;
                }

                if (this.nickName != null) {
                    if (!this.nickName.equals(that.nickName)) {
                        return false;
                    }
                } else if (that.nickName != null) {
                    return false;
                }

                if (this.playerMode != that.playerMode) {
                    return false;
                } else if (this.bestScore != that.bestScore) {
                    return false;
                } else {
                    // `List.equals` compares element by element in order, so [1, 2] and [2, 1] are
                    // unequal.
                    if (this.pointCount != null) {
                        if (!this.pointCount.equals(that.pointCount)) {
                            return false;
                        }
                    } else if (that.pointCount != null) {
                        return false;
                    }

                    if (this.pointBalance != that.pointBalance) {
                        return false;
                    } else if (this.reachPointLimit != that.reachPointLimit) {
                        return false;
                    } else {
                        if (this.inviteCode != null) {
                            if (!this.inviteCode.equals(that.inviteCode)) {
                                return false;
                            }
                        } else if (that.inviteCode != null) {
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
            int result = initial + (this.avatar != null ? this.avatar.hashCode() : 0);
            result *= 31;
            result += this.nickName != null ? this.nickName.hashCode() : 0;
            result *= 31;
            result += this.playerMode;
            result *= 31;
            result += this.bestScore;
            result *= 31;
            // A null list adds 0 to the hash; any other list adds its `List.hashCode`, which
            // depends on both the elements and their order.
            result += this.pointCount != null ? this.pointCount.hashCode() : 0;
            result *= 31;
            result += this.pointBalance;
            result *= 31;
            result += this.reachPointLimit ? 1 : 0;
            result *= 31;
            result += this.inviteCode != null ? this.inviteCode.hashCode() : 0;
            return result;
        }
    }

    /**
     * Request type for the finish call. It holds one string, three ints and an integer list, and
     * checks none of them for range or null.
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GameFinishRequest implements Serializable, Cloneable {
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
        @SerializedName("player_mode")
        public int playerMode;
        /**
         * `scoreList` keeps its order. `equals` needs the same elements in the same order, so
         * reordering the scores makes two requests unequal.
         */
        @RpcFieldTag(Wb = 5, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("score_list")
        public List<Integer> scoreList;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof StudentClassWeekendWinnerV1GameFinishRequest)) {
                return super.equals(o);
            } else {
                StudentClassWeekendWinnerV1GameFinishRequest that = (StudentClassWeekendWinnerV1GameFinishRequest) o;
                if (this.classId != null) {
                    if (!this.classId.equals(that.classId)) {
                        return false;
                    }
                } else if (that.classId != null) {
                    return false;
                }

                if (this.moduleSeqNo != that.moduleSeqNo) {
                    return false;
                } else if (this.moduleType != that.moduleType) {
                    return false;
                } else if (this.playerMode != that.playerMode) {
                    return false;
                } else {
                    if (this.scoreList != null) {
                        if (!this.scoreList.equals(that.scoreList)) {
                            return false;
                        }
                    } else if (that.scoreList != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            byte initial = 0;
            // The hash mixes the same five fields that `equals` compares, in declaration order,
            // starting from `classId`, or from 0 when `classId` is null.
            int result = initial + (this.classId != null ? this.classId.hashCode() : 0);
            result *= 31;
            result += this.moduleSeqNo;
            result *= 31;
            result += this.moduleType;
            result *= 31;
            result += this.playerMode;
            result *= 31;
            result += this.scoreList != null ? this.scoreList.hashCode() : 0;
            return result;
        }
    }
}
