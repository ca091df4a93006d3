/*
 * Defines the data for a course-detail call. The request carries a course type, a list of
 * package-type numbers and an ignore_user flag. The response wraps an error number, error text, ts
 * and a payload. The payload lists StudentGoodsV1CoursePackage entries, common evaluation entries
 * and a description map, and an enum names two numbered can-buy codes. Each level's equals and
 * hashCode call into the next, so comparing two responses reaches through the payload into its
 * lists and map.
 */
package com.bytedance.ey.student_goods_v1_get_course_detail.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Pb_StudentGoodsV1GetCourseDetail {
  /**
   * Two requests are equal only when courseType, every element of the package-type list in order,
   * and ignoreUser all match. A null list differs from an empty one and hashes differently too:
   * its term is 0, while an empty list's is 1.
   */
  @RpcKeep
  public static final class StudentGoodsV1GetCourseDetailRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("course_package_type_list")
    public List<Integer> coursePackageTypeList;

    @RpcFieldTag(Wb = 3)
    @SerializedName("ignore_user")
    public boolean ignoreUser;


    /*equals & hashCode*/
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseDetailRequest)) {
        // As in every class here, another type or null falls to Object.equals, which yields false
        // because identity was already ruled out.
        return super.equals(o);
      }
      StudentGoodsV1GetCourseDetailRequest other = (StudentGoodsV1GetCourseDetailRequest) o;
        if (courseType != other.courseType) {
          return false;
        }
        if (coursePackageTypeList == null ? other.coursePackageTypeList != null : !coursePackageTypeList.equals(other.coursePackageTypeList)) {
          return false;
        }
        if (ignoreUser != other.ignoreUser) {
          return false;
        }

      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone shares coursePackageTypeList with the original, so adding to it through either
      // object changes both.
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
        result = result * 31 + courseType;
        result =result * 31 + ((coursePackageTypeList == null) ? 0 : coursePackageTypeList.hashCode());
        // Booleans add 1 or 0; for courseType 2, a null list and ignoreUser true the steps give 2,
        // then 62, then 62*31+1 = 1923.
        result = result * 31 + (ignoreUser ? 1 : 0);
      return result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetCourseDetailResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * No SerializedName on ts or data, so their JSON keys are the field names.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentGoodsV1GetCourseDetail data;


    /*equals & hashCode*/
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseDetailResponse)) {
        return super.equals(o);
      }
      StudentGoodsV1GetCourseDetailResponse other = (StudentGoodsV1GetCourseDetailResponse) o;
        if (errNo != other.errNo) {
          return false;
        }
        if (errTips == null ? other.errTips != null : !errTips.equals(other.errTips)) {
          return false;
        }
        if (ts != other.ts) {
          return false;
        }
        // Calls the payload's own equals, so two responses match only if their package lists,
        // evaluation lists and description maps also match.
        if (data == null ? other.data != null : !data.equals(other.data)) {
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
      int result = 0;
        result = result * 31 + errNo;
        result =result * 31 + ((errTips == null) ? 0 : errTips.hashCode());
        // For ts = -1 the high and low halves are equal, the XOR keeps only zero low bits, and the
        // term added is 0.
        result = result * 31 + (int) (ts ^ (ts >>> 32));
        result =result * 31 + ((data == null) ? 0 : data.hashCode());
      return result;
    }
  }

  /**
   * evalInfoList here holds the common StudentMiscV1EvalInfo type, while each package's
   * evalInfoList holds the local StudentGoodsV1EvalInfo, so the two lists are not interchangeable.
   * The description map has the same tag number and JSON key as the map in the course-description
   * payload.
   */
  @RpcKeep
  public static final class StudentGoodsV1GetCourseDetail implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("course_package_list")
    public List<StudentGoodsV1CoursePackage> coursePackageList;

    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("eval_info_list")
    public List<Pb_StudentCommon.StudentMiscV1EvalInfo> evalInfoList;

    @RpcFieldTag(Wb = 3)
    @SerializedName("course_description_map")
    public Map<Integer, Pb_StudentCommon.CourseDescription> courseDescriptionMap;


    /*equals & hashCode*/
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseDetail)) {
        return super.equals(o);
      }
      StudentGoodsV1GetCourseDetail other = (StudentGoodsV1GetCourseDetail) o;
        // List equality depends on order, so the same packages in another order make two payloads
        // unequal; the map below is compared regardless of entry order.
        if (coursePackageList == null ? other.coursePackageList != null : !coursePackageList.equals(other.coursePackageList)) {
          return false;
        }
        if (evalInfoList == null ? other.evalInfoList != null : !evalInfoList.equals(other.evalInfoList)) {
          return false;
        }
        if (courseDescriptionMap == null ? other.courseDescriptionMap != null : !courseDescriptionMap.equals(other.courseDescriptionMap)) {
          return false;
        }

      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The clone shares all three collections with the original; copy them explicitly if the
      // clone must be changed on its own.
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
        result = result * 31 + ((coursePackageList == null) ? 0 : coursePackageList.hashCode());
        result =result * 31 + ((evalInfoList == null) ? 0 : evalInfoList.hashCode());
        result =result * 31 + ((courseDescriptionMap == null) ? 0 : courseDescriptionMap.hashCode());
      return result;
    }
  }

  /**
   * Prices are plain ints and beginTime and saleEndTime are longs. canBuy and canBuyCode are
   * separate fields and are compared and hashed independently.
   */
  @RpcKeep
  public static final class StudentGoodsV1CoursePackage implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("course_type")
    public int courseType;

    @RpcFieldTag(Wb = 2)
    @SerializedName("course_name")
    public String courseName;

    @RpcFieldTag(Wb = 3)
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(Wb = 4)
    @SerializedName("current_price")
    public int currentPrice;

    @RpcFieldTag(Wb = 5)
    @SerializedName("original_price")
    public int originalPrice;

    @RpcFieldTag(Wb = 6)
    @SerializedName("discount_price")
    public int discountPrice;

    @RpcFieldTag(Wb = 7)
    @SerializedName("begin_time")
    public long beginTime;

    @RpcFieldTag(Wb = 8)
    @SerializedName("sale_term")
    public int saleTerm;

    /**
     * The list's order takes part in both equals and hashCode.
     */
    @RpcFieldTag(Wb = 9, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("coupon_batch")
    public List<Pb_StudentCommon.StudentOperatingV1CouponBatch> couponBatch;

    @RpcFieldTag(Wb = 10)
    @SerializedName("course_package_type_name")
    public String coursePackageTypeName;

    @RpcFieldTag(Wb = 11)
    @SerializedName("course_material_count")
    public int courseMaterialCount;

    @RpcFieldTag(Wb = 12)
    @SerializedName("class_count")
    public int classCount;

    @RpcFieldTag(Wb = 13)
    @SerializedName("match_count")
    public int matchCount;

    @RpcFieldTag(Wb = 14, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("eval_info_list")
    public List<StudentGoodsV1EvalInfo> evalInfoList;

    @RpcFieldTag(Wb = 15)
    @SerializedName("can_buy")
    public boolean canBuy;

    @RpcFieldTag(Wb = 16)
    @SerializedName("course_package_type")
    public int coursePackageType;

    /**
     * Any int fits here. To get an enum constant, call findByValue, which returns null for numbers
     * it does not list.
     */
    @RpcFieldTag(Wb = 17)
    @SerializedName("can_buy_code")
    public int canBuyCode;

    @RpcFieldTag(Wb = 18)
    @SerializedName("sale_end_time")
    public long saleEndTime;

    @RpcFieldTag(Wb = 19)
    @SerializedName("stock_info")
    public Pb_StudentCommon.StockInfo stockInfo;

    @RpcFieldTag(Wb = 20)
    @SerializedName("spu_id")
    public String spuId;


    /*equals & hashCode*/
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1CoursePackage)) {
        return super.equals(o);
      }
      // Primitives are compared with != and objects with null-aware equals, in declaration order,
      // returning at the first difference. The order affects only how soon it stops, not the
      // result.
      StudentGoodsV1CoursePackage other = (StudentGoodsV1CoursePackage) o;
        if (courseType != other.courseType) {
          return false;
        }
        if (courseName == null ? other.courseName != null : !courseName.equals(other.courseName)) {
          return false;
        }
        if (goodsId == null ? other.goodsId != null : !goodsId.equals(other.goodsId)) {
          return false;
        }
        if (currentPrice != other.currentPrice) {
          return false;
        }
        if (originalPrice != other.originalPrice) {
          return false;
        }
        if (discountPrice != other.discountPrice) {
          return false;
        }
        if (beginTime != other.beginTime) {
          return false;
        }
        if (saleTerm != other.saleTerm) {
          return false;
        }
        if (couponBatch == null ? other.couponBatch != null : !couponBatch.equals(other.couponBatch)) {
          return false;
        }
        if (coursePackageTypeName == null ? other.coursePackageTypeName != null : !coursePackageTypeName.equals(other.coursePackageTypeName)) {
          return false;
        }
        if (courseMaterialCount != other.courseMaterialCount) {
          return false;
        }
        if (classCount != other.classCount) {
          return false;
        }
        if (matchCount != other.matchCount) {
          return false;
        }
        if (evalInfoList == null ? other.evalInfoList != null : !evalInfoList.equals(other.evalInfoList)) {
          return false;
        }
        if (canBuy != other.canBuy) {
          return false;
        }
        if (coursePackageType != other.coursePackageType) {
          return false;
        }
        if (canBuyCode != other.canBuyCode) {
          return false;
        }
        if (saleEndTime != other.saleEndTime) {
          return false;
        }
        if (stockInfo == null ? other.stockInfo != null : !stockInfo.equals(other.stockInfo)) {
          return false;
        }
        if (spuId == null ? other.spuId != null : !spuId.equals(other.spuId)) {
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
      // Mixes all twenty fields in the order equals checks them. Each step multiplies by 31 and
      // lets int overflow wrap. beginTime and saleEndTime are folded to 32 bits by XOR of their
      // halves.
      int result = 0;
        result = result * 31 + courseType;
        result =result * 31 + ((courseName == null) ? 0 : courseName.hashCode());
        result =result * 31 + ((goodsId == null) ? 0 : goodsId.hashCode());
        result = result * 31 + currentPrice;
        result = result * 31 + originalPrice;
        result = result * 31 + discountPrice;
        result = result * 31 + (int) (beginTime ^ (beginTime >>> 32));
        result = result * 31 + saleTerm;
        result =result * 31 + ((couponBatch == null) ? 0 : couponBatch.hashCode());
        result =result * 31 + ((coursePackageTypeName == null) ? 0 : coursePackageTypeName.hashCode());
        result = result * 31 + courseMaterialCount;
        result = result * 31 + classCount;
        result = result * 31 + matchCount;
        result =result * 31 + ((evalInfoList == null) ? 0 : evalInfoList.hashCode());
        result = result * 31 + (canBuy ? 1 : 0);
        result = result * 31 + coursePackageType;
        result = result * 31 + canBuyCode;
        result = result * 31 + (int) (saleEndTime ^ (saleEndTime >>> 32));
        result =result * 31 + ((stockInfo == null) ? 0 : stockInfo.hashCode());
        result =result * 31 + ((spuId == null) ? 0 : spuId.hashCode());
      return result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1EvalInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("parent_name")
    public String parentName;

    @RpcFieldTag(Wb = 2)
    @SerializedName("evaluation_content")
    public String evaluationContent;


    /*equals & hashCode*/
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1EvalInfo)) {
        return super.equals(o);
      }
      StudentGoodsV1EvalInfo other = (StudentGoodsV1EvalInfo) o;
        if (parentName == null ? other.parentName != null : !parentName.equals(other.parentName)) {
          return false;
        }
        if (evaluationContent == null ? other.evaluationContent != null : !evaluationContent.equals(other.evaluationContent)) {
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
      int result = 0;
        result =result * 31 + ((parentName == null) ? 0 : parentName.hashCode());
        result =result * 31 + ((evaluationContent == null) ? 0 : evaluationContent.hashCode());
      return result;
    }
  }

  /**
   * Gson reads and writes the two coded constants as the strings "0" and "1" given by
   * SerializedName. UNRECOGNIZED has none, so Gson uses its constant name.
   */
  @RpcKeep
  public enum StudentGoodsV1CoursePackageCanBuyCode  {
     @SerializedName("0") student_goods_v1_course_package_can_buy_code_unknown(0),
     @SerializedName("1") student_goods_v1_course_package_can_buy_code_course_package_type_bought(1),
      UNRECOGNIZED(-1),
    ;

    /**
     * Plain int copies of the two codes, usable where a compile-time int constant is needed, such
     * as a case label.
     */
    public final static int student_goods_v1_course_package_can_buy_code_unknown_VALUE = 0;
    public final static int student_goods_v1_course_package_can_buy_code_course_package_type_bought_VALUE = 1;

    private final int value;

    /**
     * UNRECOGNIZED stores -1 but throws here instead of returning it, so check for that constant
     * before calling.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps 0 and 1 to their constants and every other number, -1 included, to null rather than to
     * UNRECOGNIZED, so callers must handle null.
     */
    public static StudentGoodsV1CoursePackageCanBuyCode findByValue(int value) {
      switch (value) {
        case 0: return student_goods_v1_course_package_can_buy_code_unknown;
        case 1: return student_goods_v1_course_package_can_buy_code_course_package_type_bought;
        default: return null;
      }
    }

    /**
     * Enum constructors are implicitly private; each constant passes its code here once, at class
     * initialisation.
     */
    StudentGoodsV1CoursePackageCanBuyCode(int value) {
      this.value = value;
    }
  }
}
