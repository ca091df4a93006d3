/*
 * Defines the data objects for fetching new-user guidance info: an empty request, and a response
 * that wraps an error code, error tips, a timestamp and one GuidanceInfo, which in turn holds an
 * ordered list of GuidanceModuleSummary entries. Each class is a plain holder with public mutable
 * fields, each tagged with @RpcFieldTag and, for multi-word names, given a snake-case Gson
 * @SerializedName key. Every class overrides equals and hashCode over the same field set, so
 * equality walks from the response through the GuidanceInfo into each module summary, and clone
 * copies only shallowly at every level.
 */
package com.bytedance.ey.student_class_new_user_guidance_v1_get_guidance_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class has no members of its own and only groups the nested message classes.
 */
public final class Pb_StudentClassNewUserGuidanceV1GetGuidanceInfo {
    @RpcKeep
    public static final class GuidanceModuleSummary implements Serializable, Cloneable {
        /**
         * An explicit UID keeps Java serialization from deriving one from the class shape, so
         * adding a field does not by itself make older serialized forms unreadable.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("module_name")
        public String moduleName;
        @RpcFieldTag(Wb = 3)
        @SerializedName("module_icon")
        public String moduleIcon;
        @RpcFieldTag(Wb = 4)
        public boolean unlocked;
        @RpcFieldTag(Wb = 5)
        public boolean finished;
        @RpcFieldTag(Wb = 6)
        public String url;

        /**
         * Compares every field, in the same set that hashCode uses; any field added here must also
         * be added to hashCode, or equal objects could hash differently.
         */
        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof GuidanceModuleSummary)) {
                // Object.equals is identity, and identity was already ruled out above, so this
                // returns false for null and for any other type.
                return super.equals(that);
            } else {
                GuidanceModuleSummary other = (GuidanceModuleSummary) that;
                // Each string check is null-safe: two nulls match, but null and an empty string do
                // not.
                return this.moduleSeqNo == other.moduleSeqNo &&
                        ((this.moduleName != null) ? this.moduleName.equals(other.moduleName) : other.moduleName == null) &&
                        ((this.moduleIcon != null) ? this.moduleIcon.equals(other.moduleIcon) : other.moduleIcon == null) &&
                        this.unlocked == other.unlocked &&
                        this.finished == other.finished &&
                        ((this.url != null) ? this.url.equals(other.url) : other.url == null);
            }
        }

        /**
         * Folds each field in declaration order as result * 31 + fieldHash, with null as 0. For
         * example, moduleSeqNo 2, all strings null, unlocked true, finished false gives 2, 62,
         * 1922, 59583, 1847073, 57259263.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.moduleSeqNo;
            result = result * 31 + ((this.moduleName != null) ? this.moduleName.hashCode() : 0);
            result = result * 31 + ((this.moduleIcon != null) ? this.moduleIcon.hashCode() : 0);
            // Booleans contribute 1 for true and 0 for false.
            result = result * 31 + (this.unlocked ? 1 : 0);
            result = result * 31 + (this.finished ? 1 : 0);
            result = result * 31 + ((this.url != null) ? this.url.hashCode() : 0);
            return result;
        }

        /**
         * Object.clone copies the fields one by one, so the clone shares the same String
         * instances.
         */
        public Object clone() throws CloneNotSupportedException {
            GuidanceModuleSummary target = (GuidanceModuleSummary) super.clone();
            return target;
        }
    }

    @RpcKeep
    public static final class GuidanceInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("lesson_type")
        public int lessonType;
        @RpcFieldTag(Wb = 2)
        @SerializedName("lesson_title")
        public String lessonTitle;
        @RpcFieldTag(Wb = 3)
        public String cover;
        @RpcFieldTag(Wb = 4)
        public int star;
        @RpcFieldTag(Wb = 5)
        public boolean finished;
        /**
         * Repeated field held as a List; it may be null if never set, and its element order is
         * part of equality.
         */
        @RpcFieldTag(Wb = 6, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("module_summary_list")
        public List<GuidanceModuleSummary> moduleSummaryList;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof GuidanceInfo)) {
                return super.equals(that);
            } else {
                GuidanceInfo other = (GuidanceInfo) that;
                // List.equals compares elements pairwise in order using
                // GuidanceModuleSummary.equals, so the same modules in a different order are
                // unequal, and a null list never equals an empty one.
                return this.lessonType == other.lessonType &&
                        ((this.lessonTitle != null) ? this.lessonTitle.equals(other.lessonTitle) : other.lessonTitle == null) &&
                        ((this.cover != null) ? this.cover.equals(other.cover) : other.cover == null) &&
                        this.star == other.star &&
                        this.finished == other.finished &&
                        ((this.moduleSummaryList != null) ? this.moduleSummaryList.equals(other.moduleSummaryList) : other.moduleSummaryList == null);
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + this.lessonType;
            result = result * 31 + ((this.lessonTitle != null) ? this.lessonTitle.hashCode() : 0);
            result = result * 31 + ((this.cover != null) ? this.cover.hashCode() : 0);
            // The int star value is added as is, so negative values simply shift the hash.
            result = result * 31 + this.star;
            result = result * 31 + (this.finished ? 1 : 0);
            result = result * 31 + ((this.moduleSummaryList != null) ? this.moduleSummaryList.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone and the original share one moduleSummaryList, so adding to
            // or editing the list through either one changes both.
            GuidanceInfo target = (GuidanceInfo) super.clone();
            return target;
        }
    }

    @RpcKeep
    public static final class StudentNewUserGuidanceV1GetGuidanceInfoResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        /**
         * A long, folded to an int in hashCode below.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;
        @RpcFieldTag(Wb = 4)
        public GuidanceInfo data;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof StudentNewUserGuidanceV1GetGuidanceInfoResponse)) {
                return super.equals(that);
            } else {
                StudentNewUserGuidanceV1GetGuidanceInfoResponse other = (StudentNewUserGuidanceV1GetGuidanceInfoResponse) that;
                // The nested data comparison recurses into GuidanceInfo.equals and from there into
                // each module summary.
                return this.errNo == other.errNo &&
                        ((this.errTips != null) ? this.errTips.equals(other.errTips) : other.errTips == null) &&
                        this.ts == other.ts &&
                        ((this.data != null) ? this.data.equals(other.data) : other.data == null);
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + ((this.errTips != null) ? this.errTips.hashCode() : 0);
            // ts ^ (ts >>> 32) XORs the high half into the low half before the int cast. For
            // example, 0x100000002 gives 2 ^ 1 = 3, and -1 gives 0.
            result = result * 31 + (int) (((this.ts) ^ (this.ts) >>> 32));
            result = result * 31 + ((this.data != null) ? this.data.hashCode() : 0);
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            StudentNewUserGuidanceV1GetGuidanceInfoResponse target = (StudentNewUserGuidanceV1GetGuidanceInfoResponse) super.clone();
            return target;
        }
    }

    @RpcKeep
    public static final class StudentNewUserGuidanceV1GetGuidanceInfoRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        public boolean equals(Object that) {
            if (that == this) {
                return true;
            } else if (!(that instanceof StudentNewUserGuidanceV1GetGuidanceInfoRequest)) {
                return super.equals(that);
            } else {
                StudentNewUserGuidanceV1GetGuidanceInfoRequest other = (StudentNewUserGuidanceV1GetGuidanceInfoRequest) that;
                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            return result;
        }

        public Object clone() throws CloneNotSupportedException {
            StudentNewUserGuidanceV1GetGuidanceInfoRequest target = (StudentNewUserGuidanceV1GetGuidanceInfoRequest) super.clone();
            return target;
        }
    }
}
