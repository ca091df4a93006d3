/*
 * Wraps a single optional uri string for Gson and Java serialization. equals and hashCode treat a
 * null uri as absent, so two instances with no uri are equal and hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class TosInfo implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  public String uri;

  public TosInfo() {
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj instanceof TosInfo) {
      return equals((TosInfo) obj);
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int serialID = 8191;
    int hashCode = 1;

    // Example: uri null gives 1*8191+524287 = 532478. uri "a" gives 1*8191+131071 = 139262, then
    // 139262*8191+97 = 1,140,695,139.
    hashCode = hashCode * serialID + ((isSetUri()) ? 131071 : 524287);
    if (isSetUri()) {
      hashCode = hashCode * serialID + this.uri.hashCode();
    }

    return hashCode;
  }

  public boolean equals(TosInfo that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    boolean this_present_uri = true && this.isSetUri();
    boolean that_present_uri = true && that.isSetUri();
    // Both null is equal and exactly one null is unequal. Otherwise String.equals decides.
    if (this_present_uri || that_present_uri) {
      if (!(this_present_uri && that_present_uri)) {
        return false;
      }

      if (!this.uri.equals(that.uri)) {
        return false;
      }

    }

    return true;
  }

  public boolean isSetUri() {
    return this.uri != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
