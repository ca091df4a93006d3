/*
 * Plain data holders for one RPC call: a request of seven fields, a result of two strings, and a
 * response that carries an error number, error text, a long ts and the result object in its data
 * field. Each class gets Gson JSON key names through @SerializedName and ordered RpcFieldTag
 * numbers. Each class keeps equals and hashCode over the same fields in the same order, so equal
 * objects hash alike. Cloning is a shallow field copy.
 */
package com.bytedance.ey.student_trade_v1_create_group_pay_order.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The outer class has no members of its own; its nested classes are public static, so callers
 * build them with new and need no outer instance.
 */
public final class Pb_StudentTradeV1CreateGroupPayOrder {
  @RpcKeep
  public static final class StudentTradeV1CreateGroupPayOrder
      implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID means Java serialization does not compute one from the class shape,
     * so adding or removing fields keeps old streams readable, with missing fields left at their
     * defaults.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("order_id")
    public String orderId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("pay_param")
    public String payParam;

    public StudentTradeV1CreateGroupPayOrder() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      // Any other type, null included, falls through to Object.equals, which tests identity; obj
      // is already known not to be this, so the result is false.
      if (!(obj instanceof StudentTradeV1CreateGroupPayOrder)) return super.equals(obj);
      StudentTradeV1CreateGroupPayOrder o = (StudentTradeV1CreateGroupPayOrder) obj;
      // Null-safe check: two null fields match, while null against non-null does not.
      if (this.orderId == null) {
        if (o.orderId != null) return false;
      } else if(!this.orderId.equals(o.orderId)) return false;
      if (this.payParam == null) {
        if (o.payParam != null) return false;
      } else if(!this.payParam.equals(o.payParam)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // value is always 0, so the first step leaves only orderId's hash. Example: orderId "a"
      // (hash 97) and payParam null give 97 * 31 + 0 = 3007.
      int value = 0;
      int result = value * 31 + (this.orderId == null ? 0 : this.orderId.hashCode());
      result = result * 31 + (this.payParam == null ? 0 : this.payParam.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies each field; Cloneable is implemented, so the checked exception is not
      // raised here, and the copied Strings cannot be changed through either object.
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1CreateGroupPayOrderRequest
      implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("activity_id")
    public String activityId;

    @RpcFieldTag(Wb = 2)
    @SerializedName("group_id")
    public String groupId;

    @RpcFieldTag(Wb = 3)
    @SerializedName("goods_id")
    public String goodsId;

    /**
     * A primitive, so it is never null; a new object holds 0, and equals compares it with !=
     * rather than equals.
     */
    @RpcFieldTag(Wb = 4)
    @SerializedName("pay_way")
    public int payWay;

    @RpcFieldTag(Wb = 5)
    public String openid;

    @RpcFieldTag(Wb = 6)
    @SerializedName("return_url")
    public String returnUrl;

    @RpcFieldTag(Wb = 7)
    @SerializedName("discount_type")
    public int discountType;

    public StudentTradeV1CreateGroupPayOrderRequest() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof StudentTradeV1CreateGroupPayOrderRequest)) return super.equals(obj);
      StudentTradeV1CreateGroupPayOrderRequest o = (StudentTradeV1CreateGroupPayOrderRequest) obj;
      if (this.activityId == null) {
        if (o.activityId != null) return false;
      } else if(!this.activityId.equals(o.activityId)) return false;
      if (this.groupId == null) {
        if (o.groupId != null) return false;
      } else if(!this.groupId.equals(o.groupId)) return false;
      if (this.goodsId == null) {
        if (o.goodsId != null) return false;
      } else if(!this.goodsId.equals(o.goodsId)) return false;
      if (this.payWay != o.payWay) return false;
      if (this.openid == null) {
        if (o.openid != null) return false;
      } else if(!this.openid.equals(o.openid)) return false;
      if (this.returnUrl == null) {
        if (o.returnUrl != null) return false;
      } else if(!this.returnUrl.equals(o.returnUrl)) return false;
      if (this.discountType != o.discountType) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int value = 0;
      int result = value * 31 + (this.activityId == null ? 0 : this.activityId.hashCode());
      result = result * 31 + (this.groupId == null ? 0 : this.groupId.hashCode());
      result = result * 31 + (this.goodsId == null ? 0 : this.goodsId.hashCode());
      // Int fields are added as they are; any overflow wraps under Java int arithmetic, which is
      // harmless for a hash.
      result = result * 31 + this.payWay;
      result = result * 31 + (this.openid == null ? 0 : this.openid.hashCode());
      result = result * 31 + (this.returnUrl == null ? 0 : this.returnUrl.hashCode());
      result = result * 31 + this.discountType;
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  @RpcKeep
  public static final class StudentTradeV1CreateGroupPayOrderResponse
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
     * equals and hashCode recurse into this nested object's own equals and hashCode.
     */
    @RpcFieldTag(Wb = 4)
    public StudentTradeV1CreateGroupPayOrder data;

    public StudentTradeV1CreateGroupPayOrderResponse() {
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof StudentTradeV1CreateGroupPayOrderResponse)) return super.equals(obj);
      StudentTradeV1CreateGroupPayOrderResponse o = (StudentTradeV1CreateGroupPayOrderResponse) obj;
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
      // Folds the long into an int the same way Long.hashCode does. Example: ts = 4294967296 gives
      // ts >>> 32 = 1, the XOR is 4294967297, and the int cast keeps the low 32 bits, 1.
      result = result * 31 + (int)(this.ts ^ (this.ts >>> 32));
      result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
      return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      // The copy is shallow: the clone and the original share one data object, so a change to
      // clone.data.orderId is seen through both.
      return super.clone();
    }
  }
}
