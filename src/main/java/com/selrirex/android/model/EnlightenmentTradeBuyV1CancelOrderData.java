/*
 * Wraps one optional eventTracing object as a data payload. Equality and hashing depend only on
 * whether that object is null and, if it is not, on its own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1CancelOrderData implements Serializable {
  @SerializedName("event_tracing")
  public EventTracing eventTracing;

  public EnlightenmentTradeBuyV1CancelOrderData() {
  }

  @Override
  public boolean equals(Object peer) {
    if (peer == null) {
      return false;
    }
    if (peer instanceof EnlightenmentTradeBuyV1CancelOrderData) {
      return this.equals((EnlightenmentTradeBuyV1CancelOrderData)peer);
    }
    return false;
  }

  public boolean equals(EnlightenmentTradeBuyV1CancelOrderData peer) {
    if (peer == null) {
      return false;
    }

    if (this == peer) {
      return true;
    }

    boolean this_present_eventTracing = true && this.isSetEventTracing();
    boolean that_present_eventTracing = true && peer.isSetEventTracing();
    if (this_present_eventTracing || that_present_eventTracing) {
      if (!(this_present_eventTracing && that_present_eventTracing))
        return false;
      if (!this.eventTracing.equals(peer.eventTracing))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    // A null eventTracing gives 1 * 8191 + 524287 = 532478. A set one gives (8191 + 131071) * 8191
    // = 1140695042 plus its own hash, and that sum wraps on overflow.
    hashCode = hashCode * 8191 + ((isSetEventTracing()) ? 131071 : 524287);
    if (isSetEventTracing())
      hashCode = hashCode * 8191 + this.eventTracing.hashCode();

    return hashCode;
  }

  public boolean isSetEventTracing() {
    return this.eventTracing != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
}
