/*
 * Response envelope holding an error number, error tips, a long ts and a coupon list in data; all
 * four fields take part in equals and hashCode, and the two object fields count as unset when
 * null.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetCouponListResponse implements Serializable {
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
  public CouponList data;

  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetCouponListResponse) return this.equals((GetCouponListResponse)that);
    return false;
  }

  public boolean equals(GetCouponListResponse that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    // The nested data is compared first and the scalars after, so a data mismatch returns without
    // reaching errNo or ts.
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

    // errNo is compared exactly, so responses with err_no 0 and 1 differ even if everything else
    // matches.
    if (this.errNo != that.errNo) { return false; }

    boolean this_present_errTips = true && this.isSetErrTips();
    boolean that_present_errTips = true && that.isSetErrTips();
    if (this_present_errTips || that_present_errTips) {
      if (!(this_present_errTips && that_present_errTips)) {
        return false;
      }
      // Tips text is matched case-sensitively with String.equals, and "" counts as set.
      if (!this.errTips.equals(that.errTips)) {
        return false;
      }
    }

    if (this.ts != that.ts) { return false; }

    return true;
  }

  public int hashCode() {
    int hashCode = 1;

    // Mixing follows the same order as equals; each object field adds 131071 or 524287 before its
    // own hash, while errNo goes in raw and ts goes through the helper.
    hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
    if (isSetData()) hashCode = hashCode * 8191 + data.hashCode();

    hashCode = hashCode * 8191 + errNo;

    hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
    if (isSetErrTips()) hashCode = hashCode * 8191 + errTips.hashCode();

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
