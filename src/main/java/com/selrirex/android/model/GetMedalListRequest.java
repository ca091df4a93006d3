/*
 * Request body made only of two common parameter objects, serialized under the keys BizCommonParam
 * and AgwCommonParam. equals and hashCode both treat a null field as unset and visit the fields in
 * the same order. As a result, objects that compare equal always produce the same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 勋章列表请求。
 */
@RpcKeep
public class GetMedalListRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (o instanceof GetMedalListRequest) {
      return equals((GetMedalListRequest) o);
    } else {
      return false;
    }
  }

  /**
   * Both fields null on each side counts as equal, so two freshly built requests match. A null on
   * one side only is a mismatch.
   */
  public boolean equals(GetMedalListRequest request) {
    if (request == null) {
      return false;
    } else if (this == request) {
      return true;
    }
    boolean thisSet = isSetBizCommonParam();
    boolean otherSet = request.isSetBizCommonParam();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!this.bizCommonParam.equals(request.bizCommonParam))
          return false;
      } else {
        return false;
      }
    }
    thisSet = isSetAgwCommonParam();
    otherSet = request.isSetAgwCommonParam();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!this.agwCommonParam.equals(request.agwCommonParam))
          return false;
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int j;
    // Worked case with both fields null: 8191 + 524287 = 532478. Times 8191, that wraps in int to
    // 66560002, and adding 524287 gives 67084289.
    int i = 8191 + (isSetBizCommonParam() ? 131071 : 524287);
    if (isSetBizCommonParam()) {
      j = i * 8191 + this.bizCommonParam.hashCode();
    } else {
      j = i;
    }
    i = j * 8191;
    if (isSetAgwCommonParam()) {
      j = 131071;
    } else {
      j = 524287;
    }
    j = i + j;
    // The nested parameter's own hashCode is mixed in only when present, matching the null
    // handling in equals.
    if (isSetAgwCommonParam())
      j = j * 8191 + this.agwCommonParam.hashCode();
    return j;
  }

  public boolean isSetBizCommonParam() {
    return (this.bizCommonParam != null);
  }

  public boolean isSetAgwCommonParam() {
    return (this.agwCommonParam != null);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
