/*
 * Request that carries no data, so any two non-null instances are equal and each one hashes to 1.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class GetAllProductAppsRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;

  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetAllProductAppsRequest) return this.equals((GetAllProductAppsRequest)that);
    return false;
  }

  public boolean equals(GetAllProductAppsRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    // Past the null and identity checks there is nothing left to compare, so any other instance
    // matches.
    return true;
  }

  public int hashCode() {
    int hashCode = 1;

    return hashCode;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
