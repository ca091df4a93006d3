/*
 * Defines the data carriers for fetching a student's asset info: an empty request, a response
 * envelope with an error code, error tips, a timestamp and a payload, and a payload of four int
 * values about trial and system classes. Every class compares and hashes all of its fields, and
 * the response's equality and hash reach into the payload's. The payload class is declared after
 * the response that uses it, which Java nested classes allow.
 */
package com.bytedance.ey.student_user_v1_get_asset_info.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentUserV1GetAssetInfo {
  /**
   * No fields: every instance equals every other and hashes to 0.
   */
  @RpcKeep
  public static final class StudentUserV1GetAssetInfoRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      // Object.equals is identity, already excluded, so non-instances and null compare unequal.
      if (!(obj instanceof StudentUserV1GetAssetInfoRequest)) return super.equals(obj);
      StudentUserV1GetAssetInfoRequest other = (StudentUserV1GetAssetInfoRequest) obj;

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
  public static final class StudentUserV1GetAssetInfoResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    /**
     * Keyed as data in JSON by field name, since no SerializedName is given; null data equals only
     * null data.
     */
    @RpcFieldTag(Wb = 4)
    public StudentUserV1GetAssetInfo data;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      if (!(obj instanceof StudentUserV1GetAssetInfoResponse)) return super.equals(obj);
      StudentUserV1GetAssetInfoResponse other = (StudentUserV1GetAssetInfoResponse) obj;

      if (this.errNo != other.errNo) return false;
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) return false;
      if (this.ts != other.ts) return false;
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) return false;

      return true;
    }

    /**
     * Shallow: the clone shares the same payload object, which is mutable through its public
     * fields.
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
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }
  }

  /**
   * Holds only ints, so its clone is fully independent and its equals needs no null checks.
   */
  @RpcKeep
  public static final class StudentUserV1GetAssetInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("trial_class_unlock_finished")
    public int trialClassUnlockFinished;

    @RpcFieldTag(Wb = 2)
    @SerializedName("system_class_started")
    public int systemClassStarted;

    @RpcFieldTag(Wb = 3)
    @SerializedName("system_class_balance")
    public int systemClassBalance;

    @RpcFieldTag(Wb = 4)
    @SerializedName("show_renew")
    public int showRenew;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      if (!(obj instanceof StudentUserV1GetAssetInfo)) return super.equals(obj);
      StudentUserV1GetAssetInfo other = (StudentUserV1GetAssetInfo) obj;

      // Compares in declaration order and returns false at the first differing value.
      if (this.trialClassUnlockFinished != other.trialClassUnlockFinished) return false;
      if (this.systemClassStarted != other.systemClassStarted) return false;
      if (this.systemClassBalance != other.systemClassBalance) return false;
      if (this.showRenew != other.showRenew) return false;

      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
      // For values 1, 0, 3, 1: 0*31+1 = 1, 1*31+0 = 31, 31*31+3 = 964, 964*31+1 = 29885; large
      // balances may overflow int, which only wraps the hash.
      result = result * 31 + this.trialClassUnlockFinished;
      result = result * 31 + this.systemClassStarted;
      result = result * 31 + this.systemClassBalance;
      result = result * 31 + this.showRenew;
      return result;
    }
  }
}
