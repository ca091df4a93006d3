/*
 * Carries a medal id plus two common parameter objects as a request body, with Gson keys set by
 * @SerializedName. Equality and hashing both walk the three fields in the same order and treat a
 * null field as unset. Two unset fields match, and a set field never matches an unset one. Only
 * set fields add their own hash, so equal objects always hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 勋章信息请求。
 */
@RpcKeep
public class GetMedalInfoRequest implements Serializable {
  /**
   * Fixed at zero, so Java serialization accepts streams written by any build whose fields are
   * compatible.
   */
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * 勋章 ID。
   */
  @SerializedName("medal_id")
  public String medalId;
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (o instanceof GetMedalInfoRequest) {
      return equals((GetMedalInfoRequest) o);
    } else {
      return false;
    }
  }

  /**
   * Reference equality returns true at once. For each field, null on both sides passes and null on
   * one side fails. Otherwise the field's own equals decides, and the first mismatch returns
   * false.
   */
  public boolean equals(GetMedalInfoRequest request) {
    if (request == null) {
      return false;
    } else if (this == request) {
      return true;
    }
    boolean thisSet = isSetMedalId();
    boolean otherSet = request.isSetMedalId();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!medalId.equals(request.medalId))
          return false;
      } else {
        return false;
      }
    }
    thisSet = isSetBizCommonParam();
    otherSet = request.isSetBizCommonParam();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!bizCommonParam.equals(request.bizCommonParam))
          return false;
      } else {
        return false;
      }
    }
    boolean thisAgwSet = isSetAgwCommonParam();
    boolean otherAgwSet = request.isSetAgwCommonParam();
    if (thisAgwSet || otherAgwSet) {
      if (thisAgwSet && otherAgwSet) {
        if (!agwCommonParam.equals(request.agwCommonParam))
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
    // Seed 8191 plus a presence marker: 131071 when set, 524287 when unset. Each later step
    // multiplies the running value by 8191, and int overflow simply wraps. With all three fields
    // null, the result depends on nothing but these markers.
    int i = 8191 + (isSetMedalId() ? 131071 : 524287);
    if (isSetMedalId()) {
      j = i * 8191 + this.medalId.hashCode();
    } else {
      j = i;
    }
    i = j * 8191 + (isSetBizCommonParam() ? 131071 : 524287);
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
    if (isSetAgwCommonParam())
      j = j * 8191 + this.agwCommonParam.hashCode();
    return j;
  }

  public boolean isSetMedalId() {
    return (this.medalId != null);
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
