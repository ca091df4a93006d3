/*
 * Defines the request, payload and response objects for fetching a student course list, along with
 * each course summary entry. Every class is a plain data holder with public mutable fields. Each
 * field carries an RpcFieldTag whose Wb number is unique within its class, and usually a Gson
 * SerializedName that sets its snake_case JSON key. Data nests in one direction: the response
 * holds one StudentGoodsV1GetCourseList in data, and that object holds lists of
 * StudentGoodsV1GetCourseSummary and Pb_StudentCommon.BannerInfo. equals and hashCode in each
 * class read the same fields in declaration order, so they agree with each other and compare
 * nested objects recursively.
 */
package com.bytedance.ey.student_goods_v1_get_course_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentGoodsV1GetCourseList {
  /**
   * The request declares no fields, so any two instances are equal and share one hash code.
   */
  @RpcKeep
  public static final class StudentGoodsV1GetCourseListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // For null or a non-request argument, this falls back to Object.equals, which is identity; o
      // != this at this point, so the result is false.
      if (!(o instanceof StudentGoodsV1GetCourseListRequest)) {
        return super.equals(o);
      }
      StudentGoodsV1GetCourseListRequest other = (StudentGoodsV1GetCourseListRequest)o;
      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      // The hash is constant at 0, which matches equals treating all requests as equal.
      int __result = 0;
      return __result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetCourseList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Wc = REPEATED is set on the List fields. In equals, a null list matches only null, so an
     * empty list and a null list are not equal.
     */
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("course_summary_list")
    public List<Pb_StudentGoodsV1GetCourseList.StudentGoodsV1GetCourseSummary> courseSummaryList;

    /**
     * No SerializedName here, so Gson uses the field name "status" unless a naming policy is
     * configured.
     */
    @RpcFieldTag(
        Wb = 2
    )
    public boolean status;

    @RpcFieldTag(
        Wb = 3,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("banner_list")
    public List<Pb_StudentCommon.BannerInfo> bannerList;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseList)) {
        return super.equals(o);
      }
      StudentGoodsV1GetCourseList other = (StudentGoodsV1GetCourseList)o;
      // Uses the null-safe pattern: two nulls match, one null fails, and otherwise List.equals
      // compares size, order and each element's equals.
      if (this.courseSummaryList == null ? other.courseSummaryList != null : !this.courseSummaryList.equals(other.courseSummaryList)) {
        return false;
      }
      if (this.status != other.status) {
        return false;
      }
      if (this.bannerList == null ? other.bannerList != null : !this.bannerList.equals(other.bannerList)) {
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
      int __result = 0;
      // Combines fields as result = 31 * result + fieldHash, starting from 0. For example, with
      // both lists null and status true, the steps are 0, then 1, then 31 * 1 + 0 = 31.
      __result = 31 * __result + (this.courseSummaryList != null ? this.courseSummaryList.hashCode() : 0);
      // A boolean contributes 1 for true and 0 for false.
      __result = 31 * __result + (this.status ? 1 : 0);
      __result = 31 * __result + (this.bannerList != null ? this.bannerList.hashCode() : 0);
      return __result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetCourseListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    /**
     * Comparing or hashing data calls StudentGoodsV1GetCourseList's methods, which in turn reach
     * each summary and banner.
     */
    @RpcFieldTag(
        Wb = 4
    )
    public Pb_StudentGoodsV1GetCourseList.StudentGoodsV1GetCourseList data;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseListResponse)) {
        return super.equals(o);
      }
      StudentGoodsV1GetCourseListResponse other = (StudentGoodsV1GetCourseListResponse)o;
      if (this.errNo != other.errNo) {
        return false;
      }
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) {
        return false;
      }
      if (this.ts != other.ts) {
        return false;
      }
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) {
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
      int __result = 0;
      // An int field is added to the hash directly. Overflow wraps silently under Java int
      // arithmetic.
      __result = 31 * __result + this.errNo;
      __result = 31 * __result + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half. For
      // example, ts = 2^32 + 2 gives 1 XOR 2 = 3 after the int cast.
      __result = 31 * __result + (int) (this.ts ^ (this.ts >>> 32));
      __result = 31 * __result + (this.data != null ? this.data.hashCode() : 0);
      return __result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetCourseSummary implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("course_name")
    public String courseName;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("origin_price")
    public int originPrice;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("current_price")
    public int currentPrice;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("discount_price")
    public int discountPrice;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("coupon_title")
    public String couponTitle;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("coupon_batch_id")
    public String couponBatchId;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("coupon_amount")
    public int couponAmount;

    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("coupon_applied")
    public boolean couponApplied;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("begin_time")
    public long beginTime;

    @RpcFieldTag(
        Wb = 11
    )
    @SerializedName("sale_term")
    public int saleTerm;

    @RpcFieldTag(
        Wb = 12
    )
    @SerializedName("remaining_amount")
    public int remainingAmount;

    @RpcFieldTag(
        Wb = 13
    )
    @SerializedName("h5_url")
    public String h5Url;

    @RpcFieldTag(
        Wb = 14
    )
    @SerializedName("selling_points_desc")
    public String sellingPointsDesc;

    @RpcFieldTag(
        Wb = 15
    )
    @SerializedName("course_short_desc")
    public String courseShortDesc;

    @RpcFieldTag(
        Wb = 16
    )
    @SerializedName("card_cover")
    public String cardCover;

    @RpcFieldTag(
        Wb = 17
    )
    @SerializedName("course_package_type")
    public int coursePackageType;

    /**
     * popup and tag have no SerializedName, so their JSON keys follow the Java field names.
     */
    @RpcFieldTag(
        Wb = 18
    )
    public boolean popup;

    @RpcFieldTag(
        Wb = 19
    )
    @SerializedName("popup_img_uri")
    public String popupImgUri;

    @RpcFieldTag(
        Wb = 20
    )
    @SerializedName("popup_btn")
    public String popupBtn;

    @RpcFieldTag(
        Wb = 21
    )
    public String tag;

    /**
     * Checks all 21 fields in declaration order and returns false at the first mismatch. Because
     * the fields are public and mutable, an instance's equality and hash change whenever a field
     * is reassigned, including while it sits in a hash-based collection.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseSummary)) {
        return super.equals(o);
      }
      StudentGoodsV1GetCourseSummary other = (StudentGoodsV1GetCourseSummary)o;
      if (this.courseType != other.courseType) {
        return false;
      }
      if (this.courseName == null ? other.courseName != null : !this.courseName.equals(other.courseName)) {
        return false;
      }
      if (this.originPrice != other.originPrice) {
        return false;
      }
      if (this.currentPrice != other.currentPrice) {
        return false;
      }
      if (this.discountPrice != other.discountPrice) {
        return false;
      }
      if (this.couponTitle == null ? other.couponTitle != null : !this.couponTitle.equals(other.couponTitle)) {
        return false;
      }
      if (this.couponBatchId == null ? other.couponBatchId != null : !this.couponBatchId.equals(other.couponBatchId)) {
        return false;
      }
      if (this.couponAmount != other.couponAmount) {
        return false;
      }
      if (this.couponApplied != other.couponApplied) {
        return false;
      }
      if (this.beginTime != other.beginTime) {
        return false;
      }
      if (this.saleTerm != other.saleTerm) {
        return false;
      }
      if (this.remainingAmount != other.remainingAmount) {
        return false;
      }
      if (this.h5Url == null ? other.h5Url != null : !this.h5Url.equals(other.h5Url)) {
        return false;
      }
      if (this.sellingPointsDesc == null ? other.sellingPointsDesc != null : !this.sellingPointsDesc.equals(other.sellingPointsDesc)) {
        return false;
      }
      if (this.courseShortDesc == null ? other.courseShortDesc != null : !this.courseShortDesc.equals(other.courseShortDesc)) {
        return false;
      }
      if (this.cardCover == null ? other.cardCover != null : !this.cardCover.equals(other.cardCover)) {
        return false;
      }
      if (this.coursePackageType != other.coursePackageType) {
        return false;
      }
      if (this.popup != other.popup) {
        return false;
      }
      if (this.popupImgUri == null ? other.popupImgUri != null : !this.popupImgUri.equals(other.popupImgUri)) {
        return false;
      }
      if (this.popupBtn == null ? other.popupBtn != null : !this.popupBtn.equals(other.popupBtn)) {
        return false;
      }
      if (this.tag == null ? other.tag != null : !this.tag.equals(other.tag)) {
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
      // Must use the same 21 fields as equals. Any field added to one method needs adding to the
      // other, or equal objects could hash differently.
      int __result = 0;
      __result = 31 * __result + this.courseType;
      __result = 31 * __result + (this.courseName != null ? this.courseName.hashCode() : 0);
      __result = 31 * __result + this.originPrice;
      __result = 31 * __result + this.currentPrice;
      __result = 31 * __result + this.discountPrice;
      __result = 31 * __result + (this.couponTitle != null ? this.couponTitle.hashCode() : 0);
      __result = 31 * __result + (this.couponBatchId != null ? this.couponBatchId.hashCode() : 0);
      __result = 31 * __result + this.couponAmount;
      __result = 31 * __result + (this.couponApplied ? 1 : 0);
      // beginTime is folded the same way as ts in the response.
      __result = 31 * __result + (int) (this.beginTime ^ (this.beginTime >>> 32));
      __result = 31 * __result + this.saleTerm;
      __result = 31 * __result + this.remainingAmount;
      __result = 31 * __result + (this.h5Url != null ? this.h5Url.hashCode() : 0);
      __result = 31 * __result + (this.sellingPointsDesc != null ? this.sellingPointsDesc.hashCode() : 0);
      __result = 31 * __result + (this.courseShortDesc != null ? this.courseShortDesc.hashCode() : 0);
      __result = 31 * __result + (this.cardCover != null ? this.cardCover.hashCode() : 0);
      __result = 31 * __result + this.coursePackageType;
      __result = 31 * __result + (this.popup ? 1 : 0);
      __result = 31 * __result + (this.popupImgUri != null ? this.popupImgUri.hashCode() : 0);
      __result = 31 * __result + (this.popupBtn != null ? this.popupBtn.hashCode() : 0);
      __result = 31 * __result + (this.tag != null ? this.tag.hashCode() : 0);
      return __result;
    }
  }
}
