/*
 * Response envelope with an error number, error tips text, a long ts and a page object in data;
 * equals and hashCode cover all four, and a null data or tips value counts as unset rather than
 * causing an exception.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetCSPageResponse implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;
  @SerializedName("err_no")
  public int errNo;
  @SerializedName("err_tips")
  public String errTips;
  /**
   * 时间戳
   */
  public long ts;
  public CSPage data;

  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetCSPageResponse) return this.equals((GetCSPageResponse)that);
    return false;
  }

  public boolean equals(GetCSPageResponse that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    // data is checked first, before errNo, errTips and ts, though it is declared last; the order
    // changes only which mismatch ends the check, not the result.
    boolean this_present_data = true && this.isSetData();
    boolean that_present_data = true && that.isSetData();
    if (this_present_data || that_present_data) {
      if (!(this_present_data && that_present_data)) {
        return false;
      }
      if (!this.data.equals(that.data)) {
        return false;
      }
    }

    if (this.errNo != that.errNo) { return false; }

    // An errTips of "" is set, so it differs from a null errTips even though neither carries text.
    boolean this_present_errTips = true && this.isSetErrTips();
    boolean that_present_errTips = true && that.isSetErrTips();
    if (this_present_errTips || that_present_errTips) {
      if (!(this_present_errTips && that_present_errTips)) {
        return false;
      }
      if (!this.errTips.equals(that.errTips)) {
        return false;
      }
    }

    // ts is a long compared exactly, so two otherwise identical responses whose ts values differ
    // even by 1 are unequal.
    if (this.ts != that.ts) { return false; }

    return true;
  }

  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
    if (isSetData()) hashCode = hashCode * 8191 + data.hashCode();

    hashCode = hashCode * 8191 + errNo;

    hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
    if (isSetErrTips()) hashCode = hashCode * 8191 + errTips.hashCode();

    // The long ts goes through the helper to fit the int hash and is folded in last.
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);

    return hashCode;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  // Returns true if field data is set (has been assigned a value) and false otherwise
  public boolean isSetData() {
    return this.data != null;
  }

  // Returns true if field errTips is set (has been assigned a value) and false otherwise
  public boolean isSetErrTips() {
    return this.errTips != null;
  }

}
