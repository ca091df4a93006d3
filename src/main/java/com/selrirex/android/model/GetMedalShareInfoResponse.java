/*
 * Response holding MedalShareInfo data plus err_no, err_tips and ts, deserialized by field name or
 * by @SerializedName key. equals compares data, errNo, errTips and ts in order and stops at the
 * first difference. hashCode combines the same values with multiplier 8191, using separate markers
 * for present and absent references.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

/**
 * 勋章分享信息。
 */
@RpcKeep
public class GetMedalShareInfoResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public MedalShareInfo data;
  @SerializedName("err_no")
  public int errNo;
  @SerializedName("err_tips")
  public String errTips;
  public long ts;

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (o instanceof GetMedalShareInfoResponse) {
      return equals((GetMedalShareInfoResponse) o);
    } else {
      return false;
    }
  }

  /**
   * A null argument returns false rather than throwing. The Object overload reaches here only for
   * instances of this class.
   */
  public boolean equals(GetMedalShareInfoResponse response) {
    if (response == null) {
      return false;
    } else if (this == response) {
      return true;
    }
    boolean thisSet = isSetData();
    boolean otherSet = response.isSetData();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!this.data.equals(response.data))
          return false;
      } else {
        return false;
      }
    }
    // errNo and ts are primitives compared by value, so a default 0 on both sides matches.
    if (this.errNo != response.errNo)
      return false;
    thisSet = isSetErrTips();
    otherSet = response.isSetErrTips();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!this.errTips.equals(response.errTips))
          return false;
      } else {
        return false;
      }
    }
    return (this.ts == response.ts);
  }

  @Override
  public int hashCode() {
    int j;
    int i = 8191 + (isSetData() ? 131071 : 524287);
    if (isSetData()) {
      j = i * 8191 + this.data.hashCode();
    } else {
      j = i;
    }
    i = j * 8191 + this.errNo;
    j = i * 8191;
    // Both branches end by mixing in ts. They differ only in the marker (131071 versus 524287) and
    // in whether errTips adds its String hash.
    if (isSetErrTips()) {
      int k = 131071;
      i = j + k;
      if (isSetErrTips())
        i = i * 8191 + this.errTips.hashCode();
      return i * 8191 + TBaseHelper.hashCode(this.ts);
    } else {
      i = j + 524287;
      return i * 8191 + TBaseHelper.hashCode(this.ts);
    }
  }

  public boolean isSetData() {
    return (this.data != null);
  }

  public boolean isSetErrTips() {
    return (this.errTips != null);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
