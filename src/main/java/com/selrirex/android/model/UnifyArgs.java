/*
 * Collects sixteen client and app parameters under snake_case JSON keys for Gson. equals compares
 * all sixteen fields, and hashCode mixes the same sixteen in the same order, so equal instances
 * hash alike. Only the three String fields can be absent. Every primitive always takes part with
 * its value, including the zero or false left by the no-arg constructor.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class UnifyArgs implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("platform_id")
  public int platformId;
  @SerializedName("is_ios")
  public boolean isIos;
  @SerializedName("is_android")
  public boolean isAndroid;
  @SerializedName("access_type")
  public int accessType;
  @SerializedName("resolution_width")
  public int resolutionWidth;
  @SerializedName("resolution_height")
  public int resolutionHeight;
  /**
   * The Java name and the JSON key differ here. Gson reads and writes this field as
   * unify_version_code, while the next field uses unify_version_code_611.
   */
  @SerializedName("unify_version_code")
  public long unifyVersionCode60101;
  @SerializedName("unify_version_code_611")
  public long unifyVersionCode611;
  @SerializedName("product_id")
  public int productId;
  /**
   * region has no annotation, so its JSON key is region.
   */
  public long region;
  @SerializedName("app_cn_name")
  public String appCnName;
  @SerializedName("app_name")
  public String appName;
  @SerializedName("app_id")
  public int appId;
  @SerializedName("install_id")
  public long installId;
  @SerializedName("device_id")
  public long deviceId;
  @SerializedName("client_ip")
  public String clientIp;

  public UnifyArgs() {
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj instanceof UnifyArgs) {
      return equals((UnifyArgs) obj);
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int serialID = 8191;
    int hashCode = 1;

    hashCode = hashCode * serialID + this.platformId;
    // Booleans reuse the two marker values: 131071 for true and 524287 for false.
    hashCode = hashCode * serialID + ((isIos) ? 131071 : 524287);
    hashCode = hashCode * serialID + ((isAndroid) ? 131071 : 524287);
    hashCode = hashCode * serialID + this.accessType;
    hashCode = hashCode * serialID + this.resolutionWidth;
    hashCode = hashCode * serialID + this.resolutionHeight;
    // Each long field is reduced to an int by Thrift's TBaseHelper.hashCode before mixing. This
    // makes the class depend on the Thrift library at runtime even though it implements only
    // Serializable.
    hashCode = hashCode * serialID + org.apache.thrift.TBaseHelper.hashCode(this.unifyVersionCode60101);
    hashCode = hashCode * serialID + org.apache.thrift.TBaseHelper.hashCode(this.unifyVersionCode611);
    hashCode = hashCode * serialID + this.productId;
    hashCode = hashCode * serialID + org.apache.thrift.TBaseHelper.hashCode(this.region);
    hashCode = hashCode * serialID + ((isSetAppCnName()) ? 131071 : 524287);
    if (isSetAppCnName()) {
      hashCode = hashCode * serialID + this.appCnName.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetAppName()) ? 131071 : 524287);
    if (isSetAppName()) {
      hashCode = hashCode * serialID + this.appName.hashCode();
    }

    hashCode = hashCode * serialID + this.appId;
    hashCode = hashCode * serialID + org.apache.thrift.TBaseHelper.hashCode(this.installId);
    hashCode = hashCode * serialID + org.apache.thrift.TBaseHelper.hashCode(this.deviceId);
    // The test is written inverted, but the marker is the same as for appCnName and appName:
    // 131071 when set, 524287 when null.
    hashCode = hashCode * serialID + ((!isSetClientIp()) ? 524287 : 131071);
    if (isSetClientIp()) {
      hashCode = hashCode * serialID + this.clientIp.hashCode();
    }

    return hashCode;
  }

  /**
   * Compares ints and longs with == or != and booleans with !=. A zero left unset is compared like
   * any other value, so an unset field and an explicit zero are indistinguishable here.
   */
  public boolean equals(UnifyArgs that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    if (this.platformId != that.platformId) {
      return false;
    }

    if (this.isIos != that.isIos) {
      return false;
    }

    if (this.isAndroid != that.isAndroid) {
      return false;
    }

    if (this.accessType != that.accessType) {
      return false;
    }

    if (this.resolutionWidth != that.resolutionWidth) {
      return false;
    }

    if (this.resolutionHeight != that.resolutionHeight) {
      return false;
    }

    if (!(this.unifyVersionCode60101 == that.unifyVersionCode60101)) {
      return false;
    }

    if (!(this.unifyVersionCode611 == that.unifyVersionCode611)) {
      return false;
    }

    if (this.productId != that.productId) {
      return false;
    }

    if (!(this.region == that.region)) {
      return false;
    }

    boolean this_present_appCnName = true && this.isSetAppCnName();
    boolean that_present_appCnName = true && that.isSetAppCnName();
    // Same presence rule as the other strings: both null is equal, exactly one null is unequal,
    // and otherwise String.equals decides.
    if (this_present_appCnName || that_present_appCnName) {
      if (!(this_present_appCnName && that_present_appCnName)) {
        return false;
      }

      if (!this.appCnName.equals(that.appCnName)) {
        return false;
      }

    }

    boolean this_present_appName = true && this.isSetAppName();
    boolean that_present_appName = true && that.isSetAppName();
    if (this_present_appName || that_present_appName) {
      if (!(this_present_appName && that_present_appName)) {
        return false;
      }

      if (!this.appName.equals(that.appName)) {
        return false;
      }

    }

    if (this.appId != that.appId) {
      return false;
    }

    if (!(this.installId == that.installId)) {
      return false;
    }

    if (!(this.deviceId == that.deviceId)) {
      return false;
    }

    boolean this_present_clientIp = true && this.isSetClientIp();
    boolean that_present_clientIp = true && that.isSetClientIp();
    if (this_present_clientIp || that_present_clientIp) {
      if (!(this_present_clientIp && that_present_clientIp)) {
        return false;
      }

      if (!this.clientIp.equals(that.clientIp)) {
        return false;
      }

    }

    return true;
  }

  /**
   * Presence means non-null only. An empty string counts as set.
   */
  public boolean isSetAppCnName() {
    return this.appCnName != null;
  }

  public boolean isSetAppName() {
    return this.appName != null;
  }

  public boolean isSetClientIp() {
    return this.clientIp != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
