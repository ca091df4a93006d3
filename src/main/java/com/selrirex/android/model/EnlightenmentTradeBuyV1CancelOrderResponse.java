/*
 * Holds the reply to a cancel request: an error code, an optional message, a long stamp and an
 * optional data payload. equals and hashCode walk these four fields in declaration order. They
 * treat errNo and ts as always present and errTips and data as present only when non-null.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentTradeBuyV1CancelOrderResponse implements Serializable {
  @SerializedName("err_no")
  public int errNo;
  @SerializedName("err_tips")
  public String errTips;
  public long ts;
  /**
   * Has no SerializedName, so Gson uses the Java name data as the key.
   */
  public EnlightenmentTradeBuyV1CancelOrderData data;

  public EnlightenmentTradeBuyV1CancelOrderResponse() {
  }

  @Override
  public boolean equals(Object peer) {
    if (peer == null) {
      return false;
    }
    if (peer instanceof EnlightenmentTradeBuyV1CancelOrderResponse) {
      return this.equals((EnlightenmentTradeBuyV1CancelOrderResponse)peer);
    }
    return false;
  }

  /**
   * Returns false at the first differing field. A data value that is null on only one side is
   * enough to make replies unequal, even when their codes and messages match.
   */
  public boolean equals(EnlightenmentTradeBuyV1CancelOrderResponse peer) {
    if (peer == null) {
      return false;
    }

    if (this == peer) {
      return true;
    }

    boolean this_present_errNo = true;
    boolean that_present_errNo = true;
    if (this_present_errNo || that_present_errNo) {
      if (!(this_present_errNo && that_present_errNo))
        return false;
      if (this.errNo != peer.errNo)
        return false;
    }

    boolean this_present_errTips = true && this.isSetErrTips();
    boolean that_present_errTips = true && peer.isSetErrTips();
    if (this_present_errTips || that_present_errTips) {
      if (!(this_present_errTips && that_present_errTips))
        return false;
      if (!this.errTips.equals(peer.errTips))
        return false;
    }

    boolean this_present_ts = true;
    boolean that_present_ts = true;
    if (this_present_ts || that_present_ts) {
      if (!(this_present_ts && that_present_ts))
        return false;
      if (this.ts != peer.ts)
        return false;
    }

    boolean this_present_data = true && this.isSetData();
    boolean that_present_data = true && peer.isSetData();
    if (this_present_data || that_present_data) {
      if (!(this_present_data && that_present_data))
        return false;
      if (!this.data.equals(peer.data))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + this.errNo;

    hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
    if (isSetErrTips())
      hashCode = hashCode * 8191 + this.errTips.hashCode();

    hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.ts);

    // data is mixed in last. After the marker, its hash comes from
    // EnlightenmentTradeBuyV1CancelOrderData.hashCode, which depends only on that object's
    // eventTracing.
    hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
    if (isSetData())
      hashCode = hashCode * 8191 + this.data.hashCode();

    return hashCode;
  }

  public boolean isSetErrTips() {
    return this.errTips != null;
  }

  public boolean isSetData() {
    return this.data != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
}
