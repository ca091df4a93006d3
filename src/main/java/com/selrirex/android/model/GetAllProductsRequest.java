/*
 * Empty request type with no fields, so equals accepts any non-null instance of it and hashCode
 * returns 1 for every object.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class GetAllProductsRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;

  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetAllProductsRequest) return this.equals((GetAllProductsRequest)that);
    return false;
  }

  public boolean equals(GetAllProductsRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    // Nothing follows the null and identity checks, so reaching this line means the two objects
    // are equal.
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
