/*
 * Defines the payloads for a call that takes no input and returns six rule strings: hf_sp, hf_dp,
 * fb_sp, fb_dp and ct_sp score rules, plus point translating rules. The response has the same
 * shape as other calls of this kind, an error number, error tips, a ts value and a data object,
 * and the data object here holds the six strings. Gson SerializedName keys give the JSON names,
 * and RpcFieldTag numbers each field. Every class bases equals and hashCode on all its fields with
 * null-aware checks, and clone is a shallow Object.clone.
 */
package com.bytedance.ey.student_class_weekend_winner_v1_get_rules.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentClassWeekendWinnerV1GetRules {
    /**
     * Request with no fields, so it carries nothing but its type.
     */
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetRulesRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassWeekendWinnerV1GetRulesRequest)) {
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV1GetRulesRequest other = (StudentClassWeekendWinnerV1GetRulesRequest) obj;
            // With no fields to compare, any two instances of this request are equal.
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            // A constant hash matches equals, which treats every instance as equal.
            return 0;
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetRulesResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Tag 4 although declared first; stored under the JSON key "data", and ts below under
         * "ts", since neither has SerializedName.
         */
        @RpcFieldTag(Wb = 4)
        public StudentClassWeekendWinnerV1GetRules data;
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
            if (!(obj instanceof StudentClassWeekendWinnerV1GetRulesResponse)) {
                // Non-matching types fall to Object identity, which is false here because the
                // identity case already returned.
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV1GetRulesResponse other = (StudentClassWeekendWinnerV1GetRulesResponse) obj;
            // Fields are checked as errNo, errTips, ts, then data; the first mismatch returns
            // false without looking further.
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
            StudentClassWeekendWinnerV1GetRules data = this.data;
            StudentClassWeekendWinnerV1GetRules otherData = other.data;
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
            int result = this.errNo;
            int lastHash = 0;
            int errTipsHash;
            if (this.errTips != null) {
                errTipsHash = this.errTips.hashCode();
            } else {
                errTipsHash = 0;
            }
            // Adding 0 leaves the value unchanged, so this is errNo*31 + errTipsHash, where a null
            // errTips counts as 0.
            result = ((result + 0) * 31) + errTipsHash;
            long ts = this.ts;
            int tsHash = (int) (ts ^ (ts >>> 32));
            // The trailing *31 multiplies ahead for data, so the total is
            // ((errNo*31+tips)*31+tsHash)*31 + dataHash.
            result = ((result * 31) + tsHash) * 31;
            if (this.data != null) {
                lastHash = this.data.hashCode();
            }
            return result + lastHash;
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetRules implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Six independent rule strings, any of which may be null; equals and hashCode both visit
         * them in this declared order.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("hf_sp_score_rules")
        public String hfSpScoreRules;
        @RpcFieldTag(Wb = 2)
        @SerializedName("hf_dp_score_rules")
        public String hfDpScoreRules;
        @RpcFieldTag(Wb = 3)
        @SerializedName("fb_sp_score_rules")
        public String fbSpScoreRules;
        @RpcFieldTag(Wb = 4)
        @SerializedName("fb_dp_score_rules")
        public String fbDpScoreRules;
        @RpcFieldTag(Wb = 5)
        @SerializedName("point_translating_rules")
        public String pointTranslatingRules;
        @RpcFieldTag(Wb = 6)
        @SerializedName("ct_sp_score_rules")
        public String ctSpScoreRules;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentClassWeekendWinnerV1GetRules)) {
                return super.equals(obj);
            }
            StudentClassWeekendWinnerV1GetRules other = (StudentClassWeekendWinnerV1GetRules) obj;
            // Each string is compared null-aware in turn, with both null counting as a match, and
            // the first mismatch returns false.
            String value = this.hfSpScoreRules;
            String otherValue = other.hfSpScoreRules;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            value = this.hfDpScoreRules;
            otherValue = other.hfDpScoreRules;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            value = this.fbSpScoreRules;
            otherValue = other.fbSpScoreRules;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            value = this.fbDpScoreRules;
            otherValue = other.fbDpScoreRules;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            value = this.pointTranslatingRules;
            otherValue = other.pointTranslatingRules;
            if (value != null) {
                if (!value.equals(otherValue)) {
                    return false;
                }
            } else if (otherValue != null) {
                return false;
            }
            value = this.ctSpScoreRules;
            otherValue = other.ctSpScoreRules;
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
            // The locals result and result2 swap roles as they go, but the net value is h1*31^5 +
            // h2*31^4 + h3*31^3 + h4*31^2 + h5*31 + h6 in field order, with null strings as 0.
            if (this.hfSpScoreRules != null) {
                result = this.hfSpScoreRules.hashCode();
            } else {
                result = 0;
            }
            result += 0;
            int result2 = result * 31;
            if (this.hfDpScoreRules != null) {
                result = this.hfDpScoreRules.hashCode();
            } else {
                result = 0;
            }
            result2 = (result2 + result) * 31;
            if (this.fbSpScoreRules != null) {
                result = this.fbSpScoreRules.hashCode();
            } else {
                result = 0;
            }
            result = (result2 + result) * 31;
            if (this.fbDpScoreRules != null) {
                result2 = this.fbDpScoreRules.hashCode();
            } else {
                result2 = 0;
            }
            // At this point the running value covers the first four strings and is multiplied once
            // more, ready for pointTranslatingRules.
            result = (result + result2) * 31;
            if (this.pointTranslatingRules != null) {
                result2 = this.pointTranslatingRules.hashCode();
            } else {
                result2 = 0;
            }
            result2 = (result + result2) * 31;
            if (this.ctSpScoreRules != null) {
                lastHash = this.ctSpScoreRules.hashCode();
            }
            // Example: only ctSpScoreRules set to "a" gives 0 for every multiplied term plus 97,
            // so 97.
            return result2 + lastHash;
        }
    }
}
