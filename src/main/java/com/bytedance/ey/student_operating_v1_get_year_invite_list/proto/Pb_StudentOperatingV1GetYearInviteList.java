/*
 * Defines the message types for a yearly invite list call: a request with no fields, and a
 * response whose data holds a list of per-activity entries, each with its own list of invited
 * users. Nesting runs from the response to StudentOperatingV1GetYearInviteListData, then
 * YearActivityInviteInfo, then YearInviteUser, and both lists are marked REPEATED in RpcFieldTag.
 * Each class is a bean with public fields and a no-arg constructor. Its equals compares every
 * field null-safely, delegating to the nested types, and its hashCode folds the same fields in the
 * same order with multiplier 31. clone is the shallow Object.clone, so a copy shares nested
 * objects and lists with its source.
 */
package com.bytedance.ey.student_operating_v1_get_year_invite_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace for the nested message classes and has no fields or methods of its
 * own.
 */
public final class Pb_StudentOperatingV1GetYearInviteList {
    /**
     * A single invited user inside an activity's invite list, compared and hashed on all four
     * fields.
     */
    @RpcKeep
    public static final class YearInviteUser implements Serializable, Cloneable {
        /**
         * A fixed serialVersionUID stops the JVM from computing one from the class shape, so
         * changing the fields does not by itself change this value.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("user_id")
        public long userId;

        @RpcFieldTag(Wb = 2)
        @SerializedName("wx_info")
        public Pb_StudentCommon.WxUserInfo wxInfo;

        @RpcFieldTag(Wb = 3)
        @SerializedName("purchase_time")
        public long purchaseTime;

        /**
         * There is no SerializedName here, so Gson's field naming decides the JSON key instead of
         * an explicit snake_case name.
         */
        @RpcFieldTag(Wb = 4)
        public int status;

        public YearInviteUser() {
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-cut, which also covers comparing an object with itself when wxInfo is
            // null.
            if (other == this) {
                return true;
            } else if (!(other instanceof YearInviteUser)) {
                // The class extends Object, whose equals is identity, and identity already failed
                // above, so null or any other type yields false.
                return super.equals(other);
            } else {
                YearInviteUser that = (YearInviteUser)other;
                if (this.userId != that.userId) {
                    return false;
                } else {
                    // Null-safe: two null wxInfo values count as equal, one null counts as
                    // unequal, and otherwise WxUserInfo.equals decides.
                    if (this.wxInfo != null) {
                        if (!this.wxInfo.equals(that.wxInfo)) {
                            return false;
                        }
                    } else if (that.wxInfo != null) {
                        return false;
                    }

                    if (this.purchaseTime != that.purchaseTime) {
                        return false;
                    } else {
                        // Equality is reached only when all four fields match, checked in
                        // declaration order.
                        return this.status == that.status;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Starting at 0 keeps this in line with the other classes, whose result also begins at
            // 0.
            int initial = 0;

            // Folds the long into an int by XOR-ing its high and low halves. For example, userId
            // 4294967298 (2^32+2) gives 2^32+3, which casts to 3. With null wxInfo and zero
            // purchaseTime and status, the full hash is ((3*31)*31)*31 = 89373.
            int result = initial * 31 + (int)(this.userId ^ this.userId >>> 32);
            // A null wxInfo contributes 0, matching equals, which treats two nulls as equal.
            result = result * 31 + (this.wxInfo != null ? this.wxInfo.hashCode() : 0);
            result = result * 31 + (int)(this.purchaseTime ^ this.purchaseTime >>> 32);
            result = result * 31 + this.status;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies field by field, so the copy points at the same WxUserInfo
            // instance.
            Object copy = super.clone();
            return copy;
        }
    }

    /**
     * One activity together with its invite count and invited users. inviteCount is a separate
     * field and is not computed from the list size here.
     */
    @RpcKeep
    public static final class YearActivityInviteInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public Pb_StudentCommon.StudentOperatingV1ReferralActivity activity;

        @RpcFieldTag(Wb = 2)
        @SerializedName("invite_count")
        public long inviteCount;

        /**
         * Null and an empty list are different values here: equals treats them as unequal, and
         * hashCode gives 0 for null but 1 for an empty list.
         */
        @RpcFieldTag(Wb = 3, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("invite_user_list")
        public List<YearInviteUser> inviteUserList;

        public YearActivityInviteInfo() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof YearActivityInviteInfo)) {
                return super.equals(other);
            } else {
                YearActivityInviteInfo that = (YearActivityInviteInfo)other;
                if (this.activity != null) {
                    if (!this.activity.equals(that.activity)) {
                        return false;
                    }
                } else if (that.activity != null) {
                    return false;
                }

                if (this.inviteCount != that.inviteCount) {
                    return false;
                } else {
                    if (this.inviteUserList != null) {
                        // List.equals is order-sensitive and checks the elements pairwise with
                        // YearInviteUser.equals, so the same users in a different order compare
                        // unequal.
                        if (!this.inviteUserList.equals(that.inviteUserList)) {
                            return false;
                        }
                    } else if (that.inviteUserList != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + (this.activity != null ? this.activity.hashCode() : 0);
            result = result * 31 + (int)(this.inviteCount ^ this.inviteCount >>> 32);
            // List.hashCode folds the element hashes in order, keeping the hash consistent with
            // the order-sensitive equals above.
            result = result * 31 + (this.inviteUserList != null ? this.inviteUserList.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The copy shares the activity object and the inviteUserList list, so changing the
            // list through either object is seen by both.
            Object copy = super.clone();
            return copy;
        }
    }

    /**
     * Holds only the list of per-activity invite entries carried in the response's data field.
     */
    @RpcKeep
    public static final class StudentOperatingV1GetYearInviteListData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("invite_list")
        public List<YearActivityInviteInfo> inviteList;


        public StudentOperatingV1GetYearInviteListData() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof StudentOperatingV1GetYearInviteListData)) {
                // No shared supertype other than Object, so a null or foreign argument falls
                // through to identity and returns false.
                return super.equals(other);
            } else {
                StudentOperatingV1GetYearInviteListData that = (StudentOperatingV1GetYearInviteListData)other;
                // An empty inviteList and a null one compare unequal, so code that builds
                // responses should choose one form consistently if equality matters.
                if (this.inviteList != null) {
                    if (!this.inviteList.equals(that.inviteList)) {
                        return false;
                    }
                } else if (that.inviteList != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;

            result = result * 31 + (this.inviteList != null ? this.inviteList.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            return copy;
        }
    }

    /**
     * The envelope for the call: an error number, error text, a timestamp and the data payload.
     */
    @RpcKeep
    public static final class StudentOperatingV1GetYearInviteListResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        /**
         * ts and data carry no SerializedName, so their JSON keys follow Gson's field naming.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;

        @RpcFieldTag(Wb = 4)
        public StudentOperatingV1GetYearInviteListData data;

        public StudentOperatingV1GetYearInviteListResponse() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof StudentOperatingV1GetYearInviteListResponse)) {
                return super.equals(other);
            } else {
                StudentOperatingV1GetYearInviteListResponse that = (StudentOperatingV1GetYearInviteListResponse)other;
                // The fields are checked in declaration order (errNo, errTips, ts, data), and the
                // first mismatch returns false.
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
            int result = 0;

            result = result * 31 + this.errNo;
            result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
            result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
            // The data hash recurses through the invite entries down to each user, so hashing a
            // large response visits every nested element.
            result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            Object copy = super.clone();
            return copy;
        }
    }

    /**
     * The request has no fields, so any two instances are equal and all hash to 0.
     */
    @RpcKeep
    public static final class StudentOperatingV1GetYearInviteListRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        public StudentOperatingV1GetYearInviteListRequest() {
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof StudentOperatingV1GetYearInviteListRequest)) {
                return super.equals(other);
            } else {
                StudentOperatingV1GetYearInviteListRequest that = (StudentOperatingV1GetYearInviteListRequest)other;
                // With no fields to compare, any instance of this type equals any other.
                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;

            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // With no fields, the shallow copy is fully independent of its source.
            Object copy = super.clone();
            return copy;
        }
    }
}
