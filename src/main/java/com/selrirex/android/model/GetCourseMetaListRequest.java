/*
 * Request carrying only the two shared parameter objects under the JSON keys BizCommonParam and
 * AgwCommonParam; equals and hashCode treat each as unset when null and otherwise defer to its own
 * equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetCourseMetaListRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;

  /**
   * Anything that is not an instance of this class, null included, is unequal; otherwise the typed
   * overload below does the work.
   */
  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetCourseMetaListRequest) return this.equals((GetCourseMetaListRequest)that);
    return false;
  }

  public boolean equals(GetCourseMetaListRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    // Both null passes, one null fails, and both set defers to the nested equals, so the nested
    // call never receives a null.
    boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
    boolean that_present_bizCommonParam = true && that.isSetBizCommonParam();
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

    // Each object adds 131071 when set or 524287 when null, then its hash when set; with both null
    // the first step gives 532478, then 532478 * 8191 + 524287 wraps to 67084289.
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
