/*
 * Defines the messages of one RPC call as mutable holders with public fields. A request carries
 * two int selectors, coursePackageType and saleTerm. The response holds an error number, error
 * tips, ts and a data payload, which in turn holds a list of course summaries and a bgPic string.
 * Each summary has a goods id, begin time, level, age text, three price ints and stock. Field tags
 * steer the RPC encoding, while SerializedName sets snake_case JSON keys and other fields keep
 * their Java names under Gson's default naming.
 */
package com.bytedance.ey.student_goods_v1_get_goods_course_level.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no members of its own and only groups the nested message types under one name.
 */
public final class Pb_StudentGoodsV1GetGoodsCourseLevel {
  @RpcKeep
  public static final class StudentGoodsV1GetCourseLevelRequest implements Serializable, Cloneable {
    /**
     * Pinned to 0 so the serialization id does not change when members change.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("course_package_type")
    public int coursePackageType;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("sale_term")
    public int saleTerm;

    /**
     * Both fields are ints compared by value, and any other type or null falls through to
     * Object.equals, which returns false.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevelRequest)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevelRequest other = (Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevelRequest) o;
      if (this.coursePackageType != other.coursePackageType) {
        return false;
      }
      if (this.saleTerm != other.saleTerm) {
        return false;
      }
      return true;
    }

    /**
     * For example, coursePackageType 2 and saleTerm 3 give 0*31+2 = 2, then 2*31+3 = 65.
     */
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.coursePackageType;
      result = result * 31 + this.saleTerm;
      return result;
    }

    /**
     * With only int fields, the shallow copy shares nothing with the original.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetCourseLevelResponse implements Serializable, Cloneable {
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

    /**
     * Has no SerializedName, so its JSON key is ts.
     */
    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    @RpcFieldTag(
        Wb = 4
    )
    public Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevel data;

    /**
     * Stops at the first differing field. errTips and data compare null-safely, so both being null
     * counts as a match.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevelResponse)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevelResponse other = (Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevelResponse) o;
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

    /**
     * Folds ts into an int by XOR of its high and low halves, which matches Long.hashCode, before
     * mixing it in.
     */
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    /**
     * The copy shares the data payload with the original rather than holding its own.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetCourseLevel implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * A null list and an empty list differ in equals and also in hash, where null adds 0 and an
     * empty List hashes to 1.
     */
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    @SerializedName("course_summary_list")
    public List<Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1CourseSummary> courseSummaryList;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("bg_pic")
    public String bgPic;

    /**
     * List.equals checks each summary in order through its own equals, so the same summaries in a
     * different order are unequal.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevel)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevel other = (Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1GetCourseLevel) o;
      if (this.courseSummaryList == null ? other.courseSummaryList != null : !this.courseSummaryList.equals(other.courseSummaryList)) {
        return false;
      }
      if (this.bgPic == null ? other.bgPic != null : !this.bgPic.equals(other.bgPic)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.courseSummaryList != null ? this.courseSummaryList.hashCode() : 0);
      result = result * 31 + (this.bgPic != null ? this.bgPic.hashCode() : 0);
      return result;
    }

    /**
     * Both objects keep the same courseSummaryList, so any edit to the list is seen through both.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1CourseSummary implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("goods_id")
    public String goodsId;

    /**
     * A long, which hashCode folds by XOR of its two halves.
     */
    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("begin_time")
    public long beginTime;

    @RpcFieldTag(
        Wb = 3
    )
    public String level;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("age_text")
    public String ageText;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("origin_price")
    public int originPrice;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("current_price")
    public int currentPrice;

    /**
     * Stored apart from originPrice and currentPrice; nothing here checks how the three prices
     * relate.
     */
    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("discount_price")
    public int discountPrice;

    @RpcFieldTag(
        Wb = 8
    )
    public int stock;

    /**
     * All eight fields take part. The three strings are compared null-safely, and the longs and
     * ints by value.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1CourseSummary)) {
        return super.equals(o);
      }
      Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1CourseSummary other = (Pb_StudentGoodsV1GetGoodsCourseLevel.StudentGoodsV1CourseSummary) o;
      if (this.goodsId == null ? other.goodsId != null : !this.goodsId.equals(other.goodsId)) {
        return false;
      }
      if (this.beginTime != other.beginTime) {
        return false;
      }
      if (this.level == null ? other.level != null : !this.level.equals(other.level)) {
        return false;
      }
      if (this.ageText == null ? other.ageText != null : !this.ageText.equals(other.ageText)) {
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
      if (this.stock != other.stock) {
        return false;
      }
      return true;
    }

    /**
     * Uses the same order as equals, so equal summaries hash alike. A null string adds 0.
     */
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.goodsId != null ? this.goodsId.hashCode() : 0);
      result = result * 31 + (int) (this.beginTime ^ this.beginTime >>> 32);
      result = result * 31 + (this.level != null ? this.level.hashCode() : 0);
      result = result * 31 + (this.ageText != null ? this.ageText.hashCode() : 0);
      result = result * 31 + this.originPrice;
      result = result * 31 + this.currentPrice;
      result = result * 31 + this.discountPrice;
      result = result * 31 + this.stock;
      return result;
    }

    /**
     * Its fields are Strings, which cannot be changed, and primitives, so the shallow copy acts as
     * an independent one.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
