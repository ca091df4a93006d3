/*
 * Defines the request and response payloads for the detail page of a group activity. The request
 * names an activity, a group and an inviter. The response wraps a body of display text, banners,
 * prices, group size, activity times, tabs, the current group, share data and pay-status lists.
 * Every type is a public-field holder annotated for the RPC layer and Gson, and there is no logic
 * beyond field-wise equals, hashCode and clone. The envelope's equality and hash call into the
 * body's, and the body's in turn call into the shared common types it embeds.
 */
package com.bytedance.ey.student_operating_v1_get_group_activity_detail.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final  class Pb_StudentOperatingV1GetGroupActivityDetail {
    /**
     * Request holder with three optional string keys; any of them may be left null, and equals and
     * hashCode treat null as a value of its own.
     */
    @RpcKeep
    public  static final class StudentOperatingV1GetGroupActivityDetailRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("activity_id")
        public String activityId;
    
        @RpcFieldTag(Wb = 2)
        @SerializedName("group_id")
        public String groupId;
    
        /**
         * No SerializedName here, so with Gson's default naming the JSON key is the field name
         * itself.
         */
        @RpcFieldTag(Wb = 3)
        public String inviter;
    
        
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetGroupActivityDetailRequest)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetGroupActivityDetailRequest other = (StudentOperatingV1GetGroupActivityDetailRequest) obj;
            
            // Fields are checked in declaration order, and the method returns false at the first
            // mismatch; a null field equals only another null.
            if (this.activityId != null ? !this.activityId.equals(other.activityId) : other.activityId != null) return false;
            if (this.groupId != null ? !this.groupId.equals(other.groupId) : other.groupId != null) return false;
            if (this.inviter != null ? !this.inviter.equals(other.inviter) : other.inviter != null) return false;
            return true;
        }
    
        @Override
        public int hashCode() {
            int hashCode = 0;
            
            // With field hashes a, b and c, the result is 961a + 31b + c, computed in int
            // arithmetic that wraps on overflow; all three null gives 0.
            hashCode = (hashCode * 31) + (this.activityId != null ? this.activityId.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.groupId != null ? this.groupId.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.inviter != null ? this.inviter.hashCode() : 0);
            return hashCode;
        }
    
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
    /**
     * Reply envelope; errNo and errTips carry the outcome, and data carries the body.
     */
    @RpcKeep
    public  static final class StudentOperatingV1GetGroupActivityDetailResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
    
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
    
        /**
         * Unlike the other fields it has no SerializedName, so Gson keys it by the field name.
         */
        @RpcFieldTag(Wb = 3)
        public long ts;
    
        @RpcFieldTag(Wb = 4)
        public StudentOperatingV1GetGroupActivityDetail data;
    
        
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetGroupActivityDetailResponse)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetGroupActivityDetailResponse other = (StudentOperatingV1GetGroupActivityDetailResponse) obj;
            
            if (this.errNo != other.errNo) return false;
            if (this.errTips != null ? !this.errTips.equals(other.errTips) : other.errTips != null) return false;
            if (this.ts != other.ts) return false;
            if (this.data != null ? !this.data.equals(other.data) : other.data != null) return false;
            return true;
        }
    
        @Override
        public int hashCode() {
            int hashCode = 0;
            
            // Worked case: errNo 0, null tips, ts 1 and null data give 0, 0, 1, then 31.
            hashCode = (hashCode * 31) + (Integer.valueOf(this.errNo)).hashCode();
        hashCode = (hashCode * 31) + (this.errTips != null ? this.errTips.hashCode() : 0);
        hashCode = (hashCode * 31) + (Long.valueOf(this.ts)).hashCode();
        hashCode = (hashCode * 31) + (this.data != null ? this.data.hashCode() : 0);
            return hashCode;
        }
    
        /**
         * Shallow copy; the clone points at the same data body, so edits to the body through
         * either one are seen by both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
    /**
     * Page body; all nineteen fields take part in equals and hashCode, so any change to any field,
     * including list contents, changes equality.
     */
    @RpcKeep
    public  static final class StudentOperatingV1GetGroupActivityDetail implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        
        @RpcFieldTag(Wb = 1)
        @SerializedName("page_title")
        public String pageTitle;
    
        /**
         * Ordered list; List.equals compares banners position by position, so reordering them
         * makes two bodies unequal.
         */
        @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("banner_list")
        public List<String> bannerList;
    
        @RpcFieldTag(Wb = 3)
        @SerializedName("main_title")
        public String mainTitle;
    
        @RpcFieldTag(Wb = 4)
        @SerializedName("sub_title")
        public String subTitle;
    
        /**
         * Prices and size are plain ints with no unit or scale stated in this code; they are
         * compared by value.
         */
        @RpcFieldTag(Wb = 5)
        @SerializedName("origin_price")
        public int originPrice;
    
        @RpcFieldTag(Wb = 6)
        @SerializedName("group_price")
        public int groupPrice;
    
        @RpcFieldTag(Wb = 7)
        @SerializedName("group_size")
        public int groupSize;
    
        /**
         * Long time value; it is hashed through Long.hashCode, which folds the high 32 bits into
         * the low.
         */
        @RpcFieldTag(Wb = 8)
        @SerializedName("activity_end_time")
        public long activityEndTime;
    
        @RpcFieldTag(Wb = 9, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("tab_list")
        public List<Pb_StudentCommon.TabInfo> tabList;
    
        @RpcFieldTag(Wb = 10)
        @SerializedName("goods_id")
        public String goodsId;
    
        /**
         * Embedded common type; equality and hash for this body depend on that type's own equals
         * and hashCode.
         */
        @RpcFieldTag(Wb = 11)
        @SerializedName("current_group")
        public Pb_StudentCommon.StudentOperatingV1Group currentGroup;
    
        @RpcFieldTag(Wb = 12)
        @SerializedName("share_info")
        public Pb_StudentCommon.StudentOperatingV1GroupShareInfo shareInfo;
    
        @RpcFieldTag(Wb = 13)
        @SerializedName("theme_color")
        public String themeColor;
    
        @RpcFieldTag(Wb = 14)
        @SerializedName("activity_begin_time")
        public long activityBeginTime;
    
        /**
         * Boxed Integer elements, compared with Integer.equals element by element; the list may be
         * null, and a null list differs from an empty one.
         */
        @RpcFieldTag(Wb = 15, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("group_leader_pay_status_list")
        public List<Integer> groupLeaderPayStatusList;
    
        @RpcFieldTag(Wb = 16, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("group_member_pay_status_list")
        public List<Integer> groupMemberPayStatusList;
    
        @RpcFieldTag(Wb = 17)
        @SerializedName("course_package_type")
        public int coursePackageType;
    
        @RpcFieldTag(Wb = 18)
        @SerializedName("sale_term")
        public int saleTerm;
    
        @RpcFieldTag(Wb = 19)
        @SerializedName("sale_code")
        public int saleCode;
    
        
        /**
         * Same pattern as the request: identity first, then any non-instance, including null,
         * falls to Object.equals and yields false, then each field in turn, with null lists and
         * objects equal only to null.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StudentOperatingV1GetGroupActivityDetail)) {
                return super.equals(obj);
            }
            StudentOperatingV1GetGroupActivityDetail other = (StudentOperatingV1GetGroupActivityDetail) obj;
            
            if (this.pageTitle != null ? !this.pageTitle.equals(other.pageTitle) : other.pageTitle != null) return false;
            if (this.bannerList != null ? !this.bannerList.equals(other.bannerList) : other.bannerList != null) return false;
            if (this.mainTitle != null ? !this.mainTitle.equals(other.mainTitle) : other.mainTitle != null) return false;
            if (this.subTitle != null ? !this.subTitle.equals(other.subTitle) : other.subTitle != null) return false;
            if (this.originPrice != other.originPrice) return false;
            if (this.groupPrice != other.groupPrice) return false;
            if (this.groupSize != other.groupSize) return false;
            if (this.activityEndTime != other.activityEndTime) return false;
            if (this.tabList != null ? !this.tabList.equals(other.tabList) : other.tabList != null) return false;
            if (this.goodsId != null ? !this.goodsId.equals(other.goodsId) : other.goodsId != null) return false;
            if (this.currentGroup != null ? !this.currentGroup.equals(other.currentGroup) : other.currentGroup != null) return false;
            if (this.shareInfo != null ? !this.shareInfo.equals(other.shareInfo) : other.shareInfo != null) return false;
            if (this.themeColor != null ? !this.themeColor.equals(other.themeColor) : other.themeColor != null) return false;
            if (this.activityBeginTime != other.activityBeginTime) return false;
            if (this.groupLeaderPayStatusList != null ? !this.groupLeaderPayStatusList.equals(other.groupLeaderPayStatusList) : other.groupLeaderPayStatusList != null) return false;
            if (this.groupMemberPayStatusList != null ? !this.groupMemberPayStatusList.equals(other.groupMemberPayStatusList) : other.groupMemberPayStatusList != null) return false;
            if (this.coursePackageType != other.coursePackageType) return false;
            if (this.saleTerm != other.saleTerm) return false;
            if (this.saleCode != other.saleCode) return false;
            return true;
        }
    
        /**
         * Folds the fields in declaration order with the factor 31, so the order of these lines
         * fixes the result. Any reordering changes every hash, though equality stays the same.
         */
        @Override
        public int hashCode() {
            int hashCode = 0;
            
            hashCode = (hashCode * 31) + (this.pageTitle != null ? this.pageTitle.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.bannerList != null ? this.bannerList.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.mainTitle != null ? this.mainTitle.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.subTitle != null ? this.subTitle.hashCode() : 0);
        // Integer.valueOf(x).hashCode() is x itself, so an int field adds its raw value.
        hashCode = (hashCode * 31) + (Integer.valueOf(this.originPrice)).hashCode();
        hashCode = (hashCode * 31) + (Integer.valueOf(this.groupPrice)).hashCode();
        hashCode = (hashCode * 31) + (Integer.valueOf(this.groupSize)).hashCode();
        // Long hash is (int)(v ^ (v >>> 32)); for example, 1L << 32 hashes to 1, and 0 hashes to
        // 0.
        hashCode = (hashCode * 31) + (Long.valueOf(this.activityEndTime)).hashCode();
        hashCode = (hashCode * 31) + (this.tabList != null ? this.tabList.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.goodsId != null ? this.goodsId.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.currentGroup != null ? this.currentGroup.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.shareInfo != null ? this.shareInfo.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.themeColor != null ? this.themeColor.hashCode() : 0);
        hashCode = (hashCode * 31) + (Long.valueOf(this.activityBeginTime)).hashCode();
        hashCode = (hashCode * 31) + (this.groupLeaderPayStatusList != null ? this.groupLeaderPayStatusList.hashCode() : 0);
        hashCode = (hashCode * 31) + (this.groupMemberPayStatusList != null ? this.groupMemberPayStatusList.hashCode() : 0);
        hashCode = (hashCode * 31) + (Integer.valueOf(this.coursePackageType)).hashCode();
        hashCode = (hashCode * 31) + (Integer.valueOf(this.saleTerm)).hashCode();
        hashCode = (hashCode * 31) + (Integer.valueOf(this.saleCode)).hashCode();
            return hashCode;
        }
    
        /**
         * Object.clone copies references, so the banner, tab and pay-status lists, currentGroup
         * and shareInfo are shared with the original. Mutating one of them through either copy
         * shows in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
            
}
