/*
 * Holds three string fields that Gson reads from and writes to the JSON keys named in their
 * annotations, and gives them value equality. A field counts as set when it is non-null. equals
 * and hashCode walk the fields in the same order and treat an unset field as its own state, so two
 * instances are equal exactly when each field is either unset in both or set to equal strings in
 * both. Equal instances therefore always hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class WxOfficalAccountInfo implements Serializable {
  @SerializedName("offical_account_name")
  public String officalAccountName;
  @SerializedName("offical_account_qrcode")
  public String officalAccountQrcode;
  @SerializedName("offical_account_logo")
  public String officalAccountLogo;

  /**
   * Any object of this class goes to the typed overload. Everything else, including null, compares
   * unequal.
   */
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof WxOfficalAccountInfo) {
      return this.equals((WxOfficalAccountInfo)that);
    }
    return false;
  }

  /**
   * Identical references return true early. For each field, if either side has it set then both
   * must have it set and hold equal strings. For example, a name "x" against a null name returns
   * false, while null against null moves on to the next field.
   */
  public boolean equals(WxOfficalAccountInfo that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    boolean this_present_officalAccountName = true && this.isSetOfficalAccountName();
    boolean that_present_officalAccountName = true && that.isSetOfficalAccountName();
    if (this_present_officalAccountName || that_present_officalAccountName) {
      if (!(this_present_officalAccountName && that_present_officalAccountName)) {
        return false;
      }
      if (!this.officalAccountName.equals(that.officalAccountName)) {
        return false;
      }
    }

    boolean this_present_officalAccountQrcode = true && this.isSetOfficalAccountQrcode();
    boolean that_present_officalAccountQrcode = true && that.isSetOfficalAccountQrcode();
    if (this_present_officalAccountQrcode || that_present_officalAccountQrcode) {
      if (!(this_present_officalAccountQrcode && that_present_officalAccountQrcode)) {
        return false;
      }
      if (!this.officalAccountQrcode.equals(that.officalAccountQrcode)) {
        return false;
      }
    }

    boolean this_present_officalAccountLogo = true && this.isSetOfficalAccountLogo();
    boolean that_present_officalAccountLogo = true && that.isSetOfficalAccountLogo();
    if (this_present_officalAccountLogo || that_present_officalAccountLogo) {
      if (!(this_present_officalAccountLogo && that_present_officalAccountLogo)) {
        return false;
      }
      if (!this.officalAccountLogo.equals(that.officalAccountLogo)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds a presence marker (131071 if set, 524287 if null) and, when set, its string
    // hash, multiplying the running value by 8191 each step with int overflow wrapping. For
    // example, a set name "a" gives 1*8191+131071 = 139262, then 139262*8191+97 = 1140695139.
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetOfficalAccountName()) ? 131071 : 524287);
    if (isSetOfficalAccountName())
      hashCode = hashCode * 8191 + officalAccountName.hashCode();

    hashCode = hashCode * 8191 + ((isSetOfficalAccountQrcode()) ? 131071 : 524287);
    if (isSetOfficalAccountQrcode())
      hashCode = hashCode * 8191 + officalAccountQrcode.hashCode();

    hashCode = hashCode * 8191 + ((isSetOfficalAccountLogo()) ? 131071 : 524287);
    if (isSetOfficalAccountLogo())
      hashCode = hashCode * 8191 + officalAccountLogo.hashCode();

    return hashCode;
  }

  /**
   * Only null counts as unset; an empty string is set and takes part in equals and hashCode.
   */
  public boolean isSetOfficalAccountName() {
    return this.officalAccountName != null;
  }

  public boolean isSetOfficalAccountQrcode() {
    return this.officalAccountQrcode != null;
  }

  public boolean isSetOfficalAccountLogo() {
    return this.officalAccountLogo != null;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Fixed serial version for Java serialization of the three string fields.
   */
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
