/*
 * Holds the payloads of a coupon-list exchange as plain mutable objects with public fields. The
 * request carries a pagination object and a list of integer status filters. The response wraps an
 * error number, error text, a timestamp and a data object, which holds a total count and the list
 * of coupon entries. Gson maps fields to JSON keys through @SerializedName. In every class, equals
 * and hashCode visit the same fields in the same order, so equal objects always hash alike, and
 * clone returns a shallow copy.
 */
package com.bytedance.ey.student_user_v1_get_coupon_list.proto;

import com.bytedance.ey.common.proto.Pb_Common;
import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentUserV1GetCouponList {
  @RpcKeep
  public static final class StudentUserV1CouponList implements Serializable, Cloneable {
    /**
     * An explicit UID stops the JVM from deriving one from the class shape, so adding a field does
     * not by itself make older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("coupon_list")
    public List<Pb_StudentCommon.StudentOperatingV1Coupon> couponList;

    @RpcFieldTag(Wb = 1)
    @SerializedName("total_count")
    public long totalCount;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentUserV1GetCouponList.StudentUserV1CouponList)) {
        // The only superclass is Object, whose equals is identity, and o is not this at this
        // point, so any other type, including null, gives false.
        return super.equals(o);
      } else {
        Pb_StudentUserV1GetCouponList.StudentUserV1CouponList other = (Pb_StudentUserV1GetCouponList.StudentUserV1CouponList) o;
        if (this.totalCount != other.totalCount) {
          return false;
        } else {
          if (this.couponList == null) {
            if (other.couponList != null) {
              return false;
            }
          } else if (!this.couponList.equals(other.couponList)) {
            return false;
          }

          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      // Folds the long into an int the same way Long.hashCode does: for totalCount = 5 this gives
      // 5, and with a null list the result is 5 * 31 + 0 = 155.
      int result = seed * 31 + (int) (this.totalCount ^ this.totalCount >>> 32);
      result = result * 31 + (this.couponList != null ? this.couponList.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies field by field, so the copy shares the same couponList instance and
      // its elements with the original.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetCouponListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 2, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("coupon_status_list")
    public List<Integer> couponStatusList;

    @RpcFieldTag(Wb = 1)
    public Pb_Common.PaginationStruct pagination;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentUserV1GetCouponList.StudentUserV1GetCouponListRequest)) {
        return super.equals(o);
      } else {
        Pb_StudentUserV1GetCouponList.StudentUserV1GetCouponListRequest other = (Pb_StudentUserV1GetCouponList.StudentUserV1GetCouponListRequest) o;
        if (this.pagination == null) {
          if (other.pagination != null) {
            return false;
          }
        } else if (!this.pagination.equals(other.pagination)) {
          return false;
        }

        if (this.couponStatusList == null) {
          if (other.couponStatusList != null) {
            return false;
          }
        } else if (!this.couponStatusList.equals(other.couponStatusList)) {
          return false;
        }

        return true;
      }
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.pagination != null ? this.pagination.hashCode() : 0);
      result = result * 31 + (this.couponStatusList != null ? this.couponStatusList.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetCouponListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * May be null; equals and hashCode treat a null data as equal only to another null and as hash
     * 0.
     */
    @RpcFieldTag(Wb = 4)
    public Pb_StudentUserV1GetCouponList.StudentUserV1CouponList data;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_StudentUserV1GetCouponList.StudentUserV1GetCouponListResponse)) {
        return super.equals(o);
      } else {
        Pb_StudentUserV1GetCouponList.StudentUserV1GetCouponListResponse other = (
            Pb_StudentUserV1GetCouponList.StudentUserV1GetCouponListResponse) o;
        if (this.errNo != other.errNo) {
          return false;
        } else {
          if (this.errTips == null) {
            if (other.errTips != null) {
              return false;
            }
          } else if (!this.errTips.equals(other.errTips)) {
            return false;
          }

          if (this.ts != other.ts) {
            return false;
          } else {
            if (this.data == null) {
              if (other.data != null) {
                return false;
              }
            } else if (!this.data.equals(other.data)) {
              return false;
            }

            return true;
          }
        }
      }
    }

    @Override
    public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Same long folding as above: ts = 1L << 32 gives 0x100000001, which casts to 1.
      result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
