/*
 * Defines the plain data carriers for fetching a student's address list: an empty request, a
 * response envelope with an error code, error tips, a timestamp and a payload, and a payload with
 * the address list and a popup value. The carriers hold no logic beyond value equality, hashing
 * and shallow cloning. The response's equals and hashCode call the payload's, so two responses
 * match only when their payloads match field by field.
 */
package com.bytedance.ey.student_user_v1_get_address_list.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentUserV1GetAddressList {
  /**
   * Has no fields, so any two instances are equal and every instance hashes to 0, which keeps
   * equals and hashCode consistent.
   */
  @RpcKeep
  public static final class StudentUserV1GetAddressListRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      // Object.equals is identity, already ruled out above, so any non-instance, null included,
      // yields false.
      if (!(obj instanceof StudentUserV1GetAddressListRequest)) return super.equals(obj);
      StudentUserV1GetAddressListRequest other = (StudentUserV1GetAddressListRequest) obj;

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
  public static final class StudentUserV1GetAddressList implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Marked repeated for the RPC layer; equals below treats a null list and an empty list as
     * different values.
     */
    @RpcFieldTag(Wb = 1, Wc = RpcFieldTag.Tag.REPEATED)
    @SerializedName("address_list")
    public List<Pb_StudentCommon.StudentUserV1Address> addressList;

    @RpcFieldTag(Wb = 2)
    @SerializedName("show_popup")
    public int showPopup;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      if (!(obj instanceof StudentUserV1GetAddressList)) return super.equals(obj);
      StudentUserV1GetAddressList other = (StudentUserV1GetAddressList) obj;

      if (this.addressList == null ? other.addressList != null : !this.addressList.equals(other.addressList)) return false;
      if (this.showPopup != other.showPopup) return false;

      return true;
    }

    /**
     * Shallow copy from Object.clone: the copy shares the same list object, so adding to or
     * removing from it shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
      // Folds fields with multiplier 31 in declaration order; with a null list and showPopup 1
      // this gives 0*31+0 = 0, then 0*31+1 = 1.
      result = result * 31 + (this.addressList != null ? this.addressList.hashCode() : 0);
      result = result * 31 + this.showPopup;
      return result;
    }
  }

  @RpcKeep
  public static final class StudentUserV1GetAddressListResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(Wb = 1)
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(Wb = 2)
    @SerializedName("err_tips")
    public String errTips;

    /**
     * Without SerializedName, Gson uses the field names ts and data as JSON keys unless a naming
     * policy is set.
     */
    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentUserV1GetAddressList data;

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;

      if (!(obj instanceof StudentUserV1GetAddressListResponse)) return super.equals(obj);
      StudentUserV1GetAddressListResponse other = (StudentUserV1GetAddressListResponse) obj;

      if (this.errNo != other.errNo) return false;
      if (this.errTips == null ? other.errTips != null : !this.errTips.equals(other.errTips)) return false;
      if (this.ts != other.ts) return false;
      if (this.data == null ? other.data != null : !this.data.equals(other.data)) return false;

      return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the long's high 32 bits into its low 32 bits before the cast; for ts = 2^32 + 5,
      // ts>>>32 is 1, the XOR is 2^32 + 4, and the cast keeps 4.
      result = result * 31 + ((int) (this.ts ^ (this.ts >>> 32)));
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }
  }
}
