/*
 * Message holders for checking whether a course can be bought: a request with a course package
 * type, a response, and a data object carrying an availability flag, a pending order id and a
 * reason code. Fields are public and mutable, with RPC tags and Gson JSON names where the key
 * differs from the field name. Each class defines equals and hashCode over all of its fields in
 * the same order, so equal messages hash alike. The response's equality and hash include the data
 * object's own.
 */
package com.bytedance.ey.student_goods_v1_check_course_available.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentGoodsV1CheckCourseAvailable {
  /**
   * Result payload nested in the response; each field takes part in equals and hashCode.
   */
  @RpcKeep
  public static final class StudentGoodsV1CheckCourseAvailableData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("is_available")
    public boolean isAvailable;
    @RpcFieldTag(Wb = 2)
    @SerializedName("wait_to_pay_order_id")
    public String waitToPayOrderId;
    /**
     * No SerializedName, so Gson uses the key "reason".
     */
    @RpcFieldTag(Wb = 3)
    public int reason;

    /**
     * Checks isAvailable, then the order id null-safely (both null counts as equal), then reason.
     * A non-matching type falls back to Object.equals, which is false here since identity has
     * already been ruled out.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableData)) {
        return super.equals(o);
      } else {
        Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableData recv = (Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableData)o;
        if(this.isAvailable != recv.isAvailable) return false;
        if(this.waitToPayOrderId != null) {
          if(!this.waitToPayOrderId.equals(recv.waitToPayOrderId)) {
            return false;
          }
        } else if(recv.waitToPayOrderId != null) {
          return false;
        }

        if(this.reason != recv.reason) return false;
        return true;
      }
    }

    @Override
    public int hashCode() {
      byte initial = 0;
      // A boolean counts as 1 or 0, e.g. true, a null order id and reason 3 give 1, then 31, then
      // 964.
      int result = 31 * initial + (this.isAvailable?1:0);
      result = 31 * result + (this.waitToPayOrderId != null?this.waitToPayOrderId.hashCode():0);
      result = 31 * result + this.reason;
      return result;
    }

    /**
     * All fields are primitives or immutable Strings, so the shallow copy from Object.clone shares
     * no mutable state.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

  }

  /**
   * Request with a single int, so equality is just that value being the same.
   */
  @RpcKeep
  public static final class StudentGoodsV1CheckCourseAvailableRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("course_package_type")
    public int coursePackageType;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableRequest)) {
        return super.equals(o);
      } else {
        Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableRequest recv = (Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableRequest)o;
        if(this.coursePackageType != recv.coursePackageType) return false;
        return true;
      }
    }

    @Override
    public int hashCode() {
      byte initial = 0;
      // With a starting value of 0, the hash is the type itself, e.g. 5 hashes to 5.
      int result = 31 * initial + this.coursePackageType;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentGoodsV1CheckCourseAvailableResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;
    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;
    @RpcFieldTag(Wb = 3)
    public long ts;
    /**
     * A null data only equals another null data; a non-null one is compared with the data class's
     * own equals.
     */
    @RpcFieldTag(Wb = 4)
    public Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableData data;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableResponse)) {
        return super.equals(o);
      } else {
        Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableResponse recv = (Pb_StudentGoodsV1CheckCourseAvailable.StudentGoodsV1CheckCourseAvailableResponse)o;
        if(this.errNo != recv.errNo) return false;
        if(this.errTips != null) {
          if(!this.errTips.equals(recv.errTips)) {
            return false;
          }
        } else if(recv.errTips != null) {
          return false;
        }
        if(this.ts != recv.ts) return false;
        if(this.data != null) {
          if(!this.data.equals(recv.data)) {
            return false;
          }
        } else if(recv.data != null) {
          return false;
        }

        return true;
      }
    }

    /**
     * Mixes in errNo, errTips, ts and data in order, each step multiplying by 31, with a null
     * String or data counting as 0.
     */
    @Override
    public int hashCode() {
      byte initial = 0;
      int result = 31 * initial + this.errNo;
      result = 31 * result + (this.errTips != null?this.errTips.hashCode():0);
      result = 31 * result + (int)(this.ts ^ this.ts >>> 32);
      result = 31 * result + (this.data != null?this.data.hashCode():0);
      return result;
    }

    /**
     * The clone shares the same data object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
