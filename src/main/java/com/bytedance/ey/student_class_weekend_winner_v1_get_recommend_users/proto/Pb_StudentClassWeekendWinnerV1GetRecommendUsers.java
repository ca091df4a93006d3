/*
 * Defines the payloads for a call that sends a class id and gets back two lists of recommended
 * users, each user carrying an avatar and a nick name. The response wraps an error number, error
 * tips, a ts value and a data object, and the data object holds the begin_users and finish_users
 * lists. Gson's SerializedName maps a field to a snake_case JSON key, and a field without it keeps
 * its Java name. Every class compares all of its fields in equals and hashCode, treating two nulls
 * as a match, so comparing two responses works down through data into the lists and each user
 * entry.
 */
package com.bytedance.ey.student_class_weekend_winner_v1_get_recommend_users.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentClassWeekendWinnerV1GetRecommendUsers {
    /**
     * Request carrying only the class id; a null classId is allowed and counts as equal to another
     * null classId.
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetRecommendUsersRequest implements Serializable, Cloneable {
        /**
         * Fixed serialization id; changing it makes Java deserialization reject instances written
         * under the old value.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassWeekendWinnerV1GetRecommendUsersRequest)) {
                // Reached only for a non-matching type, where Object.equals compares identity and
                // so returns false, since the identity case already returned.
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV1GetRecommendUsersRequest other = (StudentClassWeekendWinnerV1GetRecommendUsersRequest) obj;
            String value = this.classId;
            String otherValue = other.classId;
            // Null-aware comparison: both null match, exactly one null does not, otherwise
            // String.equals decides.
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow field copy, and because the class implements Cloneable
            // it does not throw here.
            return super.clone();
        }

        @Override
        public int hashCode() {
            String value = this.classId;
            // A null classId hashes to 0, the same as the adding of 0 in front, so the result is
            // just the string hash or 0.
            return 0 + (value != null ? value.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetRecommendUsersResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Tag 4 even though declared first; without SerializedName, Gson reads and writes this
         * under the key "data", and likewise "ts" below.
         */
        @RpcFieldTag(Wb = 4)
        public StudentClassWeekendWinnerV1GetRecommendUsers data;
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
            if (!(obj instanceof StudentClassWeekendWinnerV1GetRecommendUsersResponse)) {
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV1GetRecommendUsersResponse other = (StudentClassWeekendWinnerV1GetRecommendUsersResponse) obj;
            // The primitive errNo is checked first, then errTips and ts, and data last, where
            // data.equals goes on to compare both lists.
            if (this.errNo != other.errNo) {
                return false;
            }
            String value = this.errTips;
            String otherValue = other.errTips;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            if (this.ts != other.ts) {
                return false;
            }
            StudentClassWeekendWinnerV1GetRecommendUsers data = this.data;
            StudentClassWeekendWinnerV1GetRecommendUsers otherData = other.data;
            if (data != null) {
                if (!data.equals(otherData)) {
                    return false;
                }
            } else if (otherData != null) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            // Combines errNo, errTips, ts and data in that order with factor 31; e.g. errNo 1,
            // errTips null, ts 0, data null gives (1*31+0)=31, then (31*31+0)*31=29791, plus 0
            // equals 29791.
            int result = this.errNo;
            int lastHash = 0;
            int errTipsHash;
            if (this.errTips != null) {
                errTipsHash = this.errTips.hashCode();
            } else {
                errTipsHash = 0;
            }
            result = ((result + 0) * 31) + errTipsHash;
            long ts = this.ts;
            // Folds the 64-bit ts into an int by XOR-ing its high half into its low half; ts =
            // 1L<<32 gives 1.
            int tsHash = (int) (ts ^ (ts >>> 32));
            result = ((result * 31) + tsHash) * 31;
            if (this.data != null) {
                lastHash = this.data.hashCode();
            }
            return result + lastHash;
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetRecommendUsers implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Both lists are compared with List.equals, which is order-sensitive and compares elements
         * through RecommendUser.equals; a null list and an empty list are not equal.
         */
        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("begin_users")
        public List<StudentClassWeekendWinnerV1RecommendUser> beginUsers;
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("finish_users")
        public List<StudentClassWeekendWinnerV1RecommendUser> finishUsers;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassWeekendWinnerV1GetRecommendUsers)) {
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV1GetRecommendUsers other = (StudentClassWeekendWinnerV1GetRecommendUsers) obj;
            List<StudentClassWeekendWinnerV1RecommendUser> list = this.beginUsers;
            List<StudentClassWeekendWinnerV1RecommendUser> otherList = other.beginUsers;
            if (list != null) {
                if (!list.equals(otherList)) {
                    return false;
                }
            } else if (otherList != null) {
                return false;
            }
            list = this.finishUsers;
            otherList = other.finishUsers;
            if (list != null) {
                if (!list.equals(otherList)) {
                    return false;
                }
            } else if (otherList != null) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The clone shares the same beginUsers and finishUsers list objects as the original,
            // so changing a list through one changes it for both.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result;
            int lastHash = 0;
            if (this.beginUsers != null) {
                result = this.beginUsers.hashCode();
            } else {
                result = 0;
            }
            result += 0;
            // Result is beginHash*31 + finishHash, with a null list contributing 0.
            int result2 = result * 31;
            if (this.finishUsers != null) {
                lastHash = this.finishUsers.hashCode();
            }
            return result2 + lastHash;
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1RecommendUser implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * No SerializedName, so Gson uses the key "avatar"; nickName maps to "nick_name".
         */
        @RpcFieldTag(Wb = 1)
        public String avatar;
        @RpcFieldTag(Wb = 2)
        @SerializedName("nick_name")
        public String nickName;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassWeekendWinnerV1RecommendUser)) {
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV1RecommendUser other = (StudentClassWeekendWinnerV1RecommendUser) obj;
            String value = this.avatar;
            String otherValue = other.avatar;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            value = this.nickName;
            otherValue = other.nickName;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result;
            int lastHash = 0;
            if (this.avatar != null) {
                result = this.avatar.hashCode();
            } else {
                result = 0;
            }
            result += 0;
            // With avatar null and nickName "a", the result is 0*31 + 97 = 97.
            result *= 31;
            if (this.nickName != null) {
                lastHash = this.nickName.hashCode();
            }
            return result + lastHash;
        }
    }
}
