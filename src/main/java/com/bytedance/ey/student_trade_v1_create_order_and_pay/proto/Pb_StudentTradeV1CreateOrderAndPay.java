/*
 * Plain data holders for one RPC call: a request with two string ids, int payAmount and payWay,
 * openid, returnUrl and int eyWxAppid; a result of three strings; and a response wrapping that
 * result in data with errNo, errTips and ts. Gson key names come from @SerializedName, or from the
 * field name where it is absent, and RPC tags are numbered from 1 in declaration order. equals and
 * hashCode in each class cover exactly the same fields in the same order, so equal objects always
 * hash alike, and clone copies fields shallowly.
 */
package com.bytedance.ey.student_trade_v1_create_order_and_pay.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentTradeV1CreateOrderAndPay {
  @RpcKeep
  public static final class StudentTradeV1CreateOrderAndPayRequest
      implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("coupon_id")
    public String couponId;

    /**
     * A primitive int, so it cannot be null; a new object holds 0, and equals compares it with !=.
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("pay_amount")
    public int payAmount;

    @RpcFieldTag(Wb = 4)
    @SerializedName("pay_way")
    public int payWay;

    @RpcFieldTag(Wb = 5)
    public String openid;

    @RpcFieldTag(Wb = 6)
    @SerializedName("return_url")
    public String returnUrl;

    /**
     * An int, not a String; it is compared with != and added directly into the hash.
     */
    @RpcFieldTag(Wb = 7)
    @SerializedName("ey_wx_appid")
    public int eyWxAppid;

    public StudentTradeV1CreateOrderAndPayRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      // Non-matching types and null fall to Object.equals, which tests identity and so returns
      // false, because obj is not this.
      if (!(obj instanceof StudentTradeV1CreateOrderAndPayRequest)) return super.equals(obj);
      StudentTradeV1CreateOrderAndPayRequest o = (StudentTradeV1CreateOrderAndPayRequest) obj;
      // Null-safe comparison: two nulls match, while null against non-null is unequal.
      if (this.goodsId == null) {
        if (o.goodsId != null) return false;
      } else if(!this.goodsId.equals(o.goodsId)) return false;
      if (this.couponId == null) {
        if (o.couponId != null) return false;
      } else if(!this.couponId.equals(o.couponId)) return false;
      if (this.payAmount != o.payAmount) return false;
      if (this.payWay != o.payWay) return false;
      if (this.openid == null) {
        if (o.openid != null) return false;
      } else if(!this.openid.equals(o.openid)) return false;
      if (this.returnUrl == null) {
        if (o.returnUrl != null) return false;
      } else if(!this.returnUrl.equals(o.returnUrl)) return false;
      if (this.eyWxAppid != o.eyWxAppid) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int value = 0;
      // value is always 0, so the chain starts from goodsId's hash alone. Example: goodsId "a"
      // (97) with every other field null or 0 gives 97 * 31^6 = 86194396897, which overflows and
      // wraps to the int 293287137.
      int result = value * 31 + (this.goodsId == null ? 0 : this.goodsId.hashCode());
      result = result * 31 + (this.couponId == null ? 0 : this.couponId.hashCode());
      result = result * 31 + this.payAmount;
      result = result * 31 + this.payWay;
      result = result * 31 + (this.openid == null ? 0 : this.openid.hashCode());
      result = result * 31 + (this.returnUrl == null ? 0 : this.returnUrl.hashCode());
      result = result * 31 + this.eyWxAppid;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1CreateOrderAndPay
      implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("order_id")
    public String orderId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("pay_param")
    public String payParam;

    /**
     * A third string beside orderId and payParam; equals and hashCode both include it.
     */
    @RpcFieldTag(Wb = 3)
    @SerializedName("wait_to_pay_order_id")
    public String waitToPayOrderId;

    public StudentTradeV1CreateOrderAndPay() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof StudentTradeV1CreateOrderAndPay)) return super.equals(obj);
      StudentTradeV1CreateOrderAndPay o = (StudentTradeV1CreateOrderAndPay) obj;
      if (this.orderId == null) {
        if (o.orderId != null) return false;
      } else if(!this.orderId.equals(o.orderId)) return false;
      if (this.payParam == null) {
        if (o.payParam != null) return false;
      } else if(!this.payParam.equals(o.payParam)) return false;
      if (this.waitToPayOrderId == null) {
        if (o.waitToPayOrderId != null) return false;
      } else if(!this.waitToPayOrderId.equals(o.waitToPayOrderId)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int value = 0;
      int result = value * 31 + (this.orderId == null ? 0 : this.orderId.hashCode());
      result = result * 31 + (this.payParam == null ? 0 : this.payParam.hashCode());
      // Example: all three fields null gives 0 at every step, the same hash a new, unfilled object
      // has.
      result = result * 31 + (this.waitToPayOrderId==null ? 0 : this.waitToPayOrderId.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1CreateOrderAndPayResponse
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
     * Holds the result class above; equals recurses into it, and a null data equals only another
     * null data.
     */
    @RpcFieldTag(Wb = 4)
    public StudentTradeV1CreateOrderAndPay data;

    public StudentTradeV1CreateOrderAndPayResponse() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof StudentTradeV1CreateOrderAndPayResponse)) return super.equals(obj);
      StudentTradeV1CreateOrderAndPayResponse o = (StudentTradeV1CreateOrderAndPayResponse) obj;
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
      // Folds the long into an int like Long.hashCode. Example: ts = -1 gives -1 ^ 4294967295,
      // whose low 32 bits are all zero, so 0 is added.
      result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
      result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: the clone and the original share one data object, so changes made
      // through either are seen by both.
      return super.clone();
    }
  }
}
