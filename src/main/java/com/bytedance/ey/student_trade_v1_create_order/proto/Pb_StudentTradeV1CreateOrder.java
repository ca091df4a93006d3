/*
 * Plain data holders for one RPC call: a request with goods and coupon ids, an int payAmount and a
 * nested UGColdStartInfo; a result with an order id and an int status; and a response that wraps
 * the result in data next to errNo, errTips and ts. Fields carry Gson key names and RPC tags
 * numbered from 1. In every class, equals and hashCode walk the same fields in the same order, and
 * cloning copies fields shallowly.
 */
package com.bytedance.ey.student_trade_v1_create_order.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentTradeV1CreateOrder {
  @RpcKeep
  public static final class StudentTradeV1CreateOrderRequest
      implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("coupon_id")
    public String couponId;

    /**
     * A primitive, so it is never null; equals compares it with != and hashCode adds it directly.
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("pay_amount")
    public int payAmount;

    /**
     * Equality and hashing of the request pass through this nested type's own equals and hashCode,
     * so they depend on how Pb_StudentCommon.UGColdStartInfo defines them.
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("ug_coldstart_info")
    public Pb_StudentCommon.UGColdStartInfo ugColdstartInfo;

    public StudentTradeV1CreateOrderRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      // Non-matching types and null reach Object.equals, an identity test, which is false here
      // because obj is not this.
      if (!(obj instanceof StudentTradeV1CreateOrderRequest)) return super.equals(obj);
      StudentTradeV1CreateOrderRequest o = (StudentTradeV1CreateOrderRequest) obj;
      if (this.goodsId == null) {
        if (o.goodsId != null) return false;
      } else if(!this.goodsId.equals(o.goodsId)) return false;
      if (this.couponId == null) {
        if (o.couponId != null) return false;
      } else if(!this.couponId.equals(o.couponId)) return false;
      if (this.payAmount != o.payAmount) return false;
      if (this.ugColdstartInfo == null) {
        if (o.ugColdstartInfo != null) return false;
      } else if(!this.ugColdstartInfo.equals(o.ugColdstartInfo)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Example: goodsId "a" (97), couponId null, payAmount 5 and ugColdstartInfo null give ((97 *
      // 31 + 0) * 31 + 5) * 31 + 0 = 2889882.
      int value = 0;
      int result = value * 31 + (this.goodsId == null ? 0 : this.goodsId.hashCode());
      result = result * 31 + (this.couponId == null ? 0 : this.couponId.hashCode());
      result = result * 31 + this.payAmount;
      result = result * 31 + (this.ugColdstartInfo == null ? 0 : this.ugColdstartInfo.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: both objects refer to the same ugColdstartInfo, so changes to it
      // through one are visible through the other.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1CreateOrder implements Serializable,
      Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("order_id")
    public String orderId;

    /**
     * A primitive int, so an object not yet filled reads 0; equals compares it with !=.
     */
    @RpcFieldTag(Wb = 2)
    @SerializedName("order_status")
    public int orderStatus;

    public StudentTradeV1CreateOrder() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof StudentTradeV1CreateOrder)) return super.equals(obj);
      StudentTradeV1CreateOrder o = (StudentTradeV1CreateOrder) obj;
      if (this.orderId == null) {
        if (o.orderId != null) return false;
      } else if(!this.orderId.equals(o.orderId)) return false;
      if (this.orderStatus != o.orderStatus) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int value = 0;
      int result = value * 31 + (this.orderId == null ? 0 : this.orderId.hashCode());
      result = result * 31 + this.orderStatus;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1CreateOrderResponse
      implements Serializable, Cloneable {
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
     * This field holds the result class above; equals recurses into it with a null check on each
     * side.
     */
    @RpcFieldTag(Wb = 4)
    public StudentTradeV1CreateOrder data;

    public StudentTradeV1CreateOrderResponse() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof StudentTradeV1CreateOrderResponse)) return super.equals(obj);
      StudentTradeV1CreateOrderResponse o = (StudentTradeV1CreateOrderResponse) obj;
      if (this.errNo != o.errNo) return false;
      if (this.errTips == null) {
        if (o.errTips != null) return false;
      } else if(!this.errTips.equals(o.errTips)) return false;
      if (this.ts != o.ts) return false;
      if (this.data == null) {
        if (o.data != null) return false;
      } else if(!this.data.equals(o.data)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int value = 0;
      int result = value * 31 + this.errNo;
      result = result * 31 + (this.errTips == null ? 0 : this.errTips.hashCode());
      // Same folding as Long.hashCode. Example: ts = 3 has zero high bits, so 3 ^ 0 = 3 is added.
      result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
      result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow, so the clone shares its data object with the original.
      return super.clone();
    }
  }
}
