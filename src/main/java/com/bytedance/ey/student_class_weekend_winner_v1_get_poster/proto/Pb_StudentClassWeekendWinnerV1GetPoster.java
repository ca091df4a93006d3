/*
 * Plain data holders for a poster request and response. The request names a class, a module
 * sequence number, a module type and an invite code. The response wraps an error number, error
 * tips, a timestamp and a payload of poster text, image and link strings plus a list of integer
 * scores. Fields are public and mutable and map to snake_case JSON keys through Gson's
 * SerializedName, with Gson falling back to the Java field name for avatar, desc, ts and data. All
 * three nested classes share one pattern: field-by-field equals, a 31-multiplier hashCode and a
 * shallow Object.clone.
 */
package com.bytedance.ey.student_class_weekend_winner_v1_get_poster.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only groups the nested types and has no fields or methods of its own.
 */
public final class Pb_StudentClassWeekendWinnerV1GetPoster {
    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetPosterRequest implements Serializable, Cloneable {
        /**
         * Fixed at 0 so Java serialization keeps the same id however the class shape changes.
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
        @SerializedName("invite_code")
        public String inviteCode;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // The class is final, so instanceof matches only this type; anything else, null
            // included, falls to Object.equals, which is false once identity has been ruled out.
            if (!(o instanceof StudentClassWeekendWinnerV1GetPosterRequest)) {
                return super.equals(o);
            }
            StudentClassWeekendWinnerV1GetPosterRequest other = (StudentClassWeekendWinnerV1GetPosterRequest) o;
            if (this.classId != null ? !this.classId.equals(other.classId) : other.classId != null) {
                return false;
            }
            if (this.moduleSeqNo != other.moduleSeqNo) {
                return false;
            }
            if (this.moduleType != other.moduleType) {
                return false;
            }
            // Null-safe: two null invite codes compare equal, while null against a non-null code
            // does not.
            if (this.inviteCode != null ? !this.inviteCode.equals(other.inviteCode) : other.inviteCode != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.classId != null ? this.classId.hashCode() : 0);
            // Worked hash: with classId null, moduleSeqNo 2, moduleType 1 and inviteCode null, the
            // steps give 0, then 2, then 63, then 1953.
            result = result * 31 + this.moduleSeqNo;
            result = result * 31 + this.moduleType;
            result = result * 31 + (this.inviteCode != null ? this.inviteCode.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Fields are Strings and ints, so the shallow copy shares only immutable values.
            return (StudentClassWeekendWinnerV1GetPosterRequest) super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetPosterResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        /**
         * No SerializedName, so the JSON key is ts.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;

        /**
         * Serialized under the key data; equality and hashing of the response reach into the
         * poster fields through this object.
         */
        @RpcFieldTag(Wb = 4)
        public StudentClassWeekendWinnerV1GetPoster data;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassWeekendWinnerV1GetPosterResponse)) {
                return super.equals(o);
            }
            StudentClassWeekendWinnerV1GetPosterResponse other = (StudentClassWeekendWinnerV1GetPosterResponse) o;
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
            // Same 64-bit fold as Long.hashCode; for ts = -1 the upper and lower words are both
            // all ones, so the XOR leaves the low word 0.
            result = result * 31 + (int) (this.ts ^ (this.ts >>> 32));
            result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the clone shares the same data object with the original.
            return (StudentClassWeekendWinnerV1GetPosterResponse) super.clone();
        }
    }

    @RpcKeep
    public static final class StudentClassWeekendWinnerV1GetPoster implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public String avatar;

        @RpcFieldTag(Wb = 2)
        @SerializedName("nick_name")
        public String nickName;

        @RpcFieldTag(Wb = 3)
        public String desc;

        /**
         * Order matters for equals, and a null list differs from an empty one both in equals and
         * in hashCode, where null adds 0 and an empty List adds 1.
         */
        @RpcFieldTag(Wb = 4, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("score_list")
        public List<Integer> scoreList;

        @RpcFieldTag(Wb = 5)
        @SerializedName("ad_desc")
        public String adDesc;

        @RpcFieldTag(Wb = 6)
        @SerializedName("course_h5_url")
        public String courseH5Url;

        @RpcFieldTag(Wb = 7)
        @SerializedName("background_pic")
        public String backgroundPic;

        @RpcFieldTag(Wb = 8)
        @SerializedName("qrcode_pic")
        public String qrcodePic;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StudentClassWeekendWinnerV1GetPoster)) {
                return super.equals(o);
            }
            StudentClassWeekendWinnerV1GetPoster other = (StudentClassWeekendWinnerV1GetPoster) o;
            // Every String field uses the same null-safe rule, so two posters with all fields null
            // are equal.
            if (this.avatar != null ? !this.avatar.equals(other.avatar) : other.avatar != null) {
                return false;
            }
            if (this.nickName != null ? !this.nickName.equals(other.nickName) : other.nickName != null) {
                return false;
            }
            if (this.desc != null ? !this.desc.equals(other.desc) : other.desc != null) {
                return false;
            }
            if (this.scoreList != null ? !this.scoreList.equals(other.scoreList) : other.scoreList != null) {
                return false;
            }
            if (this.adDesc != null ? !this.adDesc.equals(other.adDesc) : other.adDesc != null) {
                return false;
            }
            if (this.courseH5Url != null ? !this.courseH5Url.equals(other.courseH5Url) : other.courseH5Url != null) {
                return false;
            }
            if (this.backgroundPic != null ? !this.backgroundPic.equals(other.backgroundPic) : other.backgroundPic != null) {
                return false;
            }
            if (this.qrcodePic != null ? !this.qrcodePic.equals(other.qrcodePic) : other.qrcodePic != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.avatar != null ? this.avatar.hashCode() : 0);
            result = result * 31 + (this.nickName != null ? this.nickName.hashCode() : 0);
            result = result * 31 + (this.desc != null ? this.desc.hashCode() : 0);
            result = result * 31 + (this.scoreList != null ? this.scoreList.hashCode() : 0);
            result = result * 31 + (this.adDesc != null ? this.adDesc.hashCode() : 0);
            result = result * 31 + (this.courseH5Url != null ? this.courseH5Url.hashCode() : 0);
            result = result * 31 + (this.backgroundPic != null ? this.backgroundPic.hashCode() : 0);
            result = result * 31 + (this.qrcodePic != null ? this.qrcodePic.hashCode() : 0);
            // With all eight fields null the result stays 0 through every step.
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the copy shares the scoreList list, so edits to it through either object
            // show in both.
            return (StudentClassWeekendWinnerV1GetPoster) super.clone();
        }
    }
}
