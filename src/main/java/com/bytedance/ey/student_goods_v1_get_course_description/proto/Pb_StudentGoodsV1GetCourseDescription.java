/*
 * Holds the data for a course-description call: a request with no fields, a response carrying an
 * error number, error text, a ts value and a payload, and a payload holding a map from integer
 * keys to common CourseDescription objects. Gson's SerializedName sets the snake_case JSON keys
 * where they differ from field names. RpcFieldTag numbers each field. Every class builds hashCode
 * from the same fields, in the same order, that equals compares.
 */
package com.bytedance.ey.student_goods_v1_get_course_description.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class Pb_StudentGoodsV1GetCourseDescription {
  /**
   * With no fields, every instance equals every other and hashCode is always 0, which keeps the
   * two methods consistent.
   */
  @RpcKeep
  public static final class StudentGoodsV1GetCourseDescriptionRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;



    /*equals & hashCode*/
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseDescriptionRequest)) {
        // Reached for any other type and for null; Object.equals compares identity, and since o ==
        // this already failed, the result is false.
        return super.equals(o);
      }
      StudentGoodsV1GetCourseDescriptionRequest other = (StudentGoodsV1GetCourseDescriptionRequest) o;

      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;

      return result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetCourseDescriptionResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * ts and data have no SerializedName, so Gson uses the field names themselves as JSON keys.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentGoodsV1GetCourseDescription data;


    /*equals & hashCode*/
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseDescriptionResponse)) {
        return super.equals(o);
      }
      StudentGoodsV1GetCourseDescriptionResponse other = (StudentGoodsV1GetCourseDescriptionResponse) o;
        if (errNo != other.errNo) {
          return false;
        }
        if (errTips == null ? other.errTips != null : !errTips.equals(other.errTips)) {
          return false;
        }
        if (ts != other.ts) {
          return false;
        }
        if (data == null ? other.data != null : !data.equals(other.data)) {
          return false;
        }

      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies one level only, so the clone shares the same data object and its map
      // with the original.
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
        result = result * 31 + errNo;
        result =result * 31 + ((errTips == null) ? 0 : errTips.hashCode());
        // Folds the 64-bit ts into 32 bits by XOR of its high and low halves; for ts = 0x100000002
        // the shifted value is 1, the XOR is 0x100000003, and the cast leaves 3.
        result = result * 31 + (int) (ts ^ (ts >>> 32));
        result =result * 31 + ((data == null) ? 0 : data.hashCode());
      return result;
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1GetCourseDescription implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 3)
    @SerializedName("course_description_map")
    public Map<Integer, Pb_StudentCommon.CourseDescription> courseDescriptionMap;


    /*equals & hashCode*/
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StudentGoodsV1GetCourseDescription)) {
        return super.equals(o);
      }
      StudentGoodsV1GetCourseDescription other = (StudentGoodsV1GetCourseDescription) o;
        if (courseDescriptionMap == null ? other.courseDescriptionMap != null : !courseDescriptionMap.equals(other.courseDescriptionMap)) {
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
        result =result * 31 + ((courseDescriptionMap == null) ? 0 : courseDescriptionMap.hashCode());
      return result;
    }
  }
}
