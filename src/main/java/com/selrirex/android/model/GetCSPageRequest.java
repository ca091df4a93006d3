/*
 * Request carrying the two shared parameter objects under the JSON keys BizCommonParam and
 * AgwCommonParam, plus an int source; equality and hash take source first, then each parameter
 * object, with null meaning unset.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetCSPageRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;
  /**
   * Primitive, so an absent value leaves 0, which equals then treats as an ordinary value.
   */
  public int source;

  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetCSPageRequest) return this.equals((GetCSPageRequest)that);
    return false;
  }

  public boolean equals(GetCSPageRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    // The cheap int check runs before the nested objects, so a source mismatch returns without
    // calling their equals.
    if (this.source != that.source) { return false; }

    boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
    boolean that_present_bizCommonParam = true && that.isSetBizCommonParam();
    // Both null passes and one null fails; only when both are set does the parameter object's own
    // equals decide.
    if (this_present_bizCommonParam || that_present_bizCommonParam) {
      if (!(this_present_bizCommonParam && that_present_bizCommonParam)) {
        return false;
      }
      if (!this.bizCommonParam.equals(that.bizCommonParam)) {
        return false;
      }
    }

    boolean this_present_agwCommonParam = true && this.isSetAgwCommonParam();
    boolean that_present_agwCommonParam = true && that.isSetAgwCommonParam();
    if (this_present_agwCommonParam || that_present_agwCommonParam) {
      if (!(this_present_agwCommonParam && that_present_agwCommonParam)) {
        return false;
      }
      if (!this.agwCommonParam.equals(that.agwCommonParam)) {
        return false;
      }
    }

    return true;
  }

  public int hashCode() {
    int hashCode = 1;

    // With source 3 and both parameter objects null, the steps give 8194, then 67641341, then
    // -32766 after int overflow.
    hashCode = hashCode * 8191 + source;

    hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
    if (isSetBizCommonParam()) hashCode = hashCode * 8191 + bizCommonParam.hashCode();

    hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
    if (isSetAgwCommonParam()) hashCode = hashCode * 8191 + agwCommonParam.hashCode();

    return hashCode;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  // Returns true if field bizCommonParam is set (has been assigned a value) and false otherwise
  public boolean isSetBizCommonParam() {
    return this.bizCommonParam != null;
  }

  // Returns true if field agwCommonParam is set (has been assigned a value) and false otherwise
  public boolean isSetAgwCommonParam() {
    return this.agwCommonParam != null;
  }

}
