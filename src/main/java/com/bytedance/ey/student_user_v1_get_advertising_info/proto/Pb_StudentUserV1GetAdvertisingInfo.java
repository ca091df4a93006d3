/*
 * Defines the data carriers for fetching advertising info: an empty request, a response envelope
 * with an error code, error tips, a timestamp and a payload, and a payload with a status, a slogan
 * and an H5 link. Each class compares and hashes by all of its fields, and the response delegates
 * to the payload's equals and hashCode for its data field. Cloning is a shallow copy, so a cloned
 * response still points at the same payload object.
 */
package com.bytedance.ey.student_user_v1_get_advertising_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentUserV1GetAdvertisingInfo {
  /**
   * Carries no fields, so all instances compare equal and hash to 0.
   */
  @RpcKeep
  public static final class StudentUserV1GetAdvertisingInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      // Reaching here means obj is not this, so Object's identity check returns false for any
      // other type or null.
      if (!(obj instanceof StudentUserV1GetAdvertisingInfoRequest)) return super.equals(obj);
      StudentUserV1GetAdvertisingInfoRequest other = (StudentUserV1GetAdvertisingInfoRequest) obj;

      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
      return result;
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetAdvertisingInfoResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * ts and data lack SerializedName, so Gson keys them by field name unless a naming policy
     * changes that.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentUserV1GetAdvertisingInfoData data;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      if (!(obj instanceof StudentUserV1GetAdvertisingInfoResponse)) return super.equals(obj);
      StudentUserV1GetAdvertisingInfoResponse other = (StudentUserV1GetAdvertisingInfoResponse) obj;

      if (this.errNo != other.errNo) return false;
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) return false;
      if (this.ts != other.ts) return false;
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) return false;

      return true;
    }

    /**
     * Only the envelope is copied; mutating the shared payload through either copy changes what
     * both see.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Same as Long.hashCode: ts = 2^32 + 7 gives ts>>>32 = 1, XOR 2^32 + 6, int cast 6.
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }
  }

  /**
   * Payload of the response; status is compared and hashed as a plain int, with no range checked
   * here.
   */
  @RpcKeep
  public static final class StudentUserV1GetAdvertisingInfoData implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    public int status;

    @RpcFieldTag(Wb = 2)
    @SerializedName("advertising_slogan")
    public String advertisingSlogan;

    @RpcFieldTag(Wb = 3)
    @SerializedName("advertising_h5_link")
    public String advertisingH5Link;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      if (!(obj instanceof StudentUserV1GetAdvertisingInfoData)) return super.equals(obj);
      StudentUserV1GetAdvertisingInfoData other = (StudentUserV1GetAdvertisingInfoData) obj;

      if (this.status != other.status) return false;
      // Null-safe: a null slogan equals only another null slogan, and a non-null one uses
      // String.equals.
      if (this.advertisingSlogan == null ? other.advertisingSlogan != null : !this.advertisingSlogan.equals(other.advertisingSlogan)) return false;
      if (this.advertisingH5Link == null ? other.advertisingH5Link != null : !this.advertisingH5Link.equals(other.advertisingH5Link)) return false;

      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
      // With status 2 and both strings null: 0*31+2 = 2, then 2*31+0 = 62, then 62*31+0 = 1922.
      result = result * 31 + this.status;
      result = result * 31 + (this.advertisingSlogan != null ? this.advertisingSlogan.hashCode() : 0);
      result = result * 31 + (this.advertisingH5Link != null ? this.advertisingH5Link.hashCode() : 0);
      return result;
    }
  }
}
