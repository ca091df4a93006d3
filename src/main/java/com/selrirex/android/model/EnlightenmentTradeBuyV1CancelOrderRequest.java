/*
 * Carries the id of the order to cancel, as a String, plus a shared parameter object. Both fields
 * are references, so equals and hashCode count each one only when non-null, checking orderId first
 * and then agwCommonParam.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1CancelOrderRequest implements Serializable {
  @SerializedName("order_id")
  public String orderId;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;

  public EnlightenmentTradeBuyV1CancelOrderRequest() {
  }

  @Override
  public boolean equals(Object peer) {
    if (peer == null) {
      return false;
    }
    if (peer instanceof EnlightenmentTradeBuyV1CancelOrderRequest) {
      return this.equals((EnlightenmentTradeBuyV1CancelOrderRequest)peer);
    }
    return false;
  }

  /**
   * Two requests with the same orderId are still unequal when only one of them has agwCommonParam.
   * A null orderId on both sides is a match.
   */
  public boolean equals(EnlightenmentTradeBuyV1CancelOrderRequest peer) {
    if (peer == null) {
      return false;
    }

    if (this == peer) {
      return true;
    }

    boolean this_present_orderId = true && this.isSetOrderId();
    boolean that_present_orderId = true && peer.isSetOrderId();
    if (this_present_orderId || that_present_orderId) {
      if (!(this_present_orderId && that_present_orderId))
        return false;
      if (!this.orderId.equals(peer.orderId))
        return false;
    }

    boolean this_present_agwCommonParam = true && this.isSetAgwCommonParam();
    boolean that_present_agwCommonParam = true && peer.isSetAgwCommonParam();
    if (this_present_agwCommonParam || that_present_agwCommonParam) {
      if (!(this_present_agwCommonParam && that_present_agwCommonParam))
        return false;
      if (!this.agwCommonParam.equals(peer.agwCommonParam))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // The 131071 and 524287 markers keep a null orderId apart from any set id, including one whose
    // own hash is 0.
    hashCode = hashCode * 8191 + ((isSetOrderId()) ? 131071 : 524287);
    if (isSetOrderId())
      hashCode = hashCode * 8191 + this.orderId.hashCode();

    hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
    if (isSetAgwCommonParam())
      hashCode = hashCode * 8191 + this.agwCommonParam.hashCode();

    return hashCode;
  }

  public boolean isSetOrderId() {
    return this.orderId != null;
  }

  public boolean isSetAgwCommonParam() {
    return this.agwCommonParam != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
}
