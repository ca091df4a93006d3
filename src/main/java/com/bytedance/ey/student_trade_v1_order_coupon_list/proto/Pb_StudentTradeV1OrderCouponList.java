/*
 * Holds the request and response shapes for listing the coupons available on one product. The
 * request carries only a goods id. The response wraps an error number, tips text and timestamp
 * around an object holding a repeated coupon list. Every class compares and hashes by value over
 * all its fields, recursing into nested objects and list elements. Their clone methods give
 * shallow copies only.
 */
package com.bytedance.ey.student_trade_v1_order_coupon_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentTradeV1OrderCouponList {
  @RpcKeep
  public static final class StudentTradeV1OrderCouponListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 商品id
     */
    @RpcFieldTag(Wb = 1)
    @SerializedName("goods_id")
    public String goodsId;

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
          return true;
      }
      if (!(otherObject instanceof StudentTradeV1OrderCouponListRequest)) {
          return super.equals(otherObject);
      }
      StudentTradeV1OrderCouponListRequest other = (StudentTradeV1OrderCouponListRequest)otherObject;
      // Null-safe comparison: two null ids are equal, while a null id and an empty id are not.
      if (this.goodsId == null ? other.goodsId != null : !this.goodsId.equals(other.goodsId)) {
          return false;
      }
    
      return true;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 0;
      // With a single field, the hash is just the goods id's String hash, or 0 when the id is
      // null.
      result = result * prime + (this.goodsId == null ? 0 : this.goodsId.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1OrderCouponListResponse implements Serializable, Cloneable {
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
     * Nullable; when it is present, equals and hashCode recurse into it and from there into each
     * coupon.
     */
    @RpcFieldTag(Wb = 4)
    public StudentOrderV1CouponList data;

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
          return true;
      }
      if (!(otherObject instanceof StudentTradeV1OrderCouponListResponse)) {
          return super.equals(otherObject);
      }
      StudentTradeV1OrderCouponListResponse other = (StudentTradeV1OrderCouponListResponse)otherObject;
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
    public int hashCode() {
      final int prime = 31;
      int result = 0;
      result = result * prime + this.errNo;
      result = result * prime + (this.errTips == null ? 0 : this.errTips.hashCode());
      result = result * prime + ((int)(this.ts ^ (this.ts >>> 32)));
      result = result * prime + (this.data == null ? 0 : this.data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentOrderV1CouponList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 券列表
     */
    @RpcFieldTag(Wc = RpcFieldTag.Tag.REPEATED, Wb = 1)
    @SerializedName("coupon_list")
    public List<Pb_StudentCommon.StudentOperatingV1Coupon> couponList;

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == this) {
          return true;
      }
      if (!(otherObject instanceof StudentOrderV1CouponList)) {
          return super.equals(otherObject);
      }
      StudentOrderV1CouponList other = (StudentOrderV1CouponList)otherObject;
      // A null list and an empty list are unequal here. They also hash differently: null adds 0 to
      // the hash, while an empty List hashes to 1.
      if (this.couponList == null ? other.couponList != null : !this.couponList.equals(other.couponList)) {
          return false;
      }
    
      return true;
    }

    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 0;
      result = result * prime + (this.couponList == null ? 0 : this.couponList.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the same List instance, so adding a coupon through either
      // object is visible in both.
      return super.clone();
    }
  }
}
