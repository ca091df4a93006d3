/*
 * Holds the server's reply to the follow request: an int error code, an optional message and a
 * long stamp. equals and hashCode treat errNo and ts as always present and errTips as present only
 * when non-null, in the same field order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentSongV1FollowSongResponse implements Serializable {
  @SerializedName("err_no")
  public int errNo;
  @SerializedName("err_tips")
  public String errTips;
  /**
   * Has no SerializedName, so Gson uses the Java name ts as the key.
   */
  public long ts;

  public EnlightenmentSongV1FollowSongResponse() {
  }

  @Override
  public boolean equals(Object peer) {
    if (peer == null) {
      return false;
    }
    if (peer instanceof EnlightenmentSongV1FollowSongResponse) {
      return this.equals((EnlightenmentSongV1FollowSongResponse)peer);
    }
    return false;
  }

  /**
   * Compares errNo, then errTips, then ts, and stops at the first difference. errTips counts as
   * equal when it is null on both sides.
   */
  public boolean equals(EnlightenmentSongV1FollowSongResponse peer) {
    if (peer == null) {
      return false;
    }

    if (this == peer) {
      return true;
    }

    boolean this_present_errNo = true;
    boolean that_present_errNo = true;
    if (this_present_errNo || that_present_errNo) {
      if (!(this_present_errNo && that_present_errNo))
        return false;
      if (this.errNo != peer.errNo)
        return false;
    }

    boolean this_present_errTips = true && this.isSetErrTips();
    boolean that_present_errTips = true && peer.isSetErrTips();
    if (this_present_errTips || that_present_errTips) {
      if (!(this_present_errTips && that_present_errTips))
        return false;
      if (!this.errTips.equals(peer.errTips))
        return false;
    }

    boolean this_present_ts = true;
    boolean that_present_ts = true;
    if (this_present_ts || that_present_ts) {
      if (!(this_present_ts && that_present_ts))
        return false;
      if (this.ts != peer.ts)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + this.errNo;

    hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
    if (isSetErrTips())
      hashCode = hashCode * 8191 + this.errTips.hashCode();

    // The 64-bit ts is reduced to an int by Thrift's TBaseHelper before it is mixed in like the
    // other fields.
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.ts);

    return hashCode;
  }

  public boolean isSetErrTips() {
    return this.errTips != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
}
