/*
 * Request body carrying a medal id and the two common parameter objects, mapped to the JSON keys
 * medal_id, BizCommonParam and AgwCommonParam. equals and hashCode each treat a null field as
 * unset. Both visit medalId, bizCommonParam and agwCommonParam in that order, which keeps them
 * consistent: matching fields give matching hashes.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 勋章分享信息请求。
 */
@RpcKeep
public class GetMedalShareInfoRequest implements Serializable {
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
    } else if (o instanceof GetMedalShareInfoRequest) {
      return equals((GetMedalShareInfoRequest) o);
    } else {
      return false;
    }
  }

  /**
   * Identity returns true at once. Otherwise each field must be unset on both sides, or set on
   * both sides and equal. An empty medalId string counts as set and differs from a null one.
   */
  public boolean equals(GetMedalShareInfoRequest request) {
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
    // Example with only medalId set: the first step is 8191 + 131071 = 139262, and the next is
    // 139262 * 8191 plus the id's hash. Each of the two null fields then adds 524287 after another
    // multiply by 8191.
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
    // The presence marker for the last field is chosen on its own and then added to the running
    // product.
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
