/*
 * Holds basic device attributes keyed by a long did: four optional strings without annotations, an
 * optional os_version, a boxed osApi and a boxed Boolean isJailbroken, all serialized by Gson.
 * equals and hashCode walk the same eight fields in the same order, treating did as always present
 * and each reference field as absent when null. The class implements Cloneable, so clone returns a
 * shallow copy instead of throwing.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class UpdateDeviceRequest implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * did is a primitive, so it defaults to 0 and always takes part in equals and hashCode.
   */
  public long did;
  public String clientudid;
  @SerializedName("os_version")
  public String osVersion;
  /**
   * osApi and isJailbroken are boxed so they can be null. Null then acts as a third state, apart
   * from any number for osApi and apart from false for isJailbroken.
   */
  @SerializedName("os_api")
  public Integer osApi;
  @SerializedName("is_jailbroken")
  public Boolean isJailbroken;
  public String carrier;
  public String idfa;
  public String rom;

  public UpdateDeviceRequest() {
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj instanceof UpdateDeviceRequest) {
      return equals((UpdateDeviceRequest) obj);
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int serialID = 8191;
    int hashCode = 1;

    // did is folded to an int by Thrift's helper. Each later field adds a presence marker, 131071
    // if set or 524287 if null, and then adds its own hash only when set. Each step first
    // multiplies by 8191 with wrapping int overflow.
    hashCode = hashCode * serialID + org.apache.thrift.TBaseHelper.hashCode(this.did);
    hashCode = hashCode * serialID + ((isSetClientudid()) ? 131071 : 524287);
    if (isSetClientudid()) {
      hashCode = hashCode * serialID + this.clientudid.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetOsVersion()) ? 131071 : 524287);
    if (isSetOsVersion()) {
      hashCode = hashCode * serialID + this.osVersion.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetOsApi()) ? 131071 : 524287);
    if (isSetOsApi()) {
      hashCode = hashCode * serialID + this.osApi.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetIsJailbroken()) ? 131071 : 524287);
    if (isSetIsJailbroken()) {
      // Boolean.hashCode is 1231 for true and 1237 for false, added after the 131071 marker. A
      // null flag adds only 524287.
      hashCode = hashCode * serialID + this.isJailbroken.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetCarrier()) ? 131071 : 524287);
    if (isSetCarrier()) {
      hashCode = hashCode * serialID + this.carrier.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetIdfa()) ? 131071 : 524287);
    if (isSetIdfa()) {
      hashCode = hashCode * serialID + this.idfa.hashCode();
    }

    // The test is written inverted, but the marker choice matches the other fields.
    hashCode = hashCode * serialID + ((!isSetRom()) ? 524287 : 131071);
    if (isSetRom()) {
      hashCode = hashCode * serialID + this.rom.hashCode();
    }

    return hashCode;
  }

  /**
   * Checks did first and then each optional field by presence. Both null is equal, exactly one
   * null returns false, and only when both are set is the value's equals called.
   */
  public boolean equals(UpdateDeviceRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    if (!(this.did == that.did)) {
      return false;
    }

    boolean this_present_clientudid = true && this.isSetClientudid();
    boolean that_present_clientudid = true && that.isSetClientudid();
    if (this_present_clientudid || that_present_clientudid) {
      if (!(this_present_clientudid && that_present_clientudid)) {
        return false;
      }

      if (!this.clientudid.equals(that.clientudid)) {
        return false;
      }

    }

    boolean this_present_osVersion = true && this.isSetOsVersion();
    boolean that_present_osVersion = true && that.isSetOsVersion();
    if (this_present_osVersion || that_present_osVersion) {
      if (!(this_present_osVersion && that_present_osVersion)) {
        return false;
      }

      if (!this.osVersion.equals(that.osVersion)) {
        return false;
      }

    }

    boolean this_present_osApi = true && this.isSetOsApi();
    boolean that_present_osApi = true && that.isSetOsApi();
    if (this_present_osApi || that_present_osApi) {
      if (!(this_present_osApi && that_present_osApi)) {
        return false;
      }

      // Integer.equals compares the API levels by value, not by reference.
      if (!this.osApi.equals(that.osApi)) {
        return false;
      }

    }

    boolean this_present_isJailbroken = true && this.isSetIsJailbroken();
    boolean that_present_isJailbroken = true && that.isSetIsJailbroken();
    if (this_present_isJailbroken || that_present_isJailbroken) {
      if (!(this_present_isJailbroken && that_present_isJailbroken)) {
        return false;
      }

      // Boolean.equals compares values, so true equals true and differs from false. A null flag
      // has already been handled by the presence check.
      if (!this.isJailbroken.equals(that.isJailbroken)) {
        return false;
      }

    }

    boolean this_present_carrier = true && this.isSetCarrier();
    boolean that_present_carrier = true && that.isSetCarrier();
    if (this_present_carrier || that_present_carrier) {
      if (!(this_present_carrier && that_present_carrier)) {
        return false;
      }

      if (!this.carrier.equals(that.carrier)) {
        return false;
      }

    }

    boolean this_present_idfa = true && this.isSetIdfa();
    boolean that_present_idfa = true && that.isSetIdfa();
    if (this_present_idfa || that_present_idfa) {
      if (!(this_present_idfa && that_present_idfa)) {
        return false;
      }

      if (!this.idfa.equals(that.idfa)) {
        return false;
      }

    }

    boolean this_present_rom = true && this.isSetRom();
    boolean that_present_rom = true && that.isSetRom();
    if (this_present_rom || that_present_rom) {
      if (!(this_present_rom && that_present_rom)) {
        return false;
      }

      if (!this.rom.equals(that.rom)) {
        return false;
      }

    }

    return true;
  }

  public boolean isSetClientudid() {
    return this.clientudid != null;
  }

  public boolean isSetOsVersion() {
    return this.osVersion != null;
  }

  public boolean isSetOsApi() {
    return this.osApi != null;
  }

  /**
   * Presence means non-null only. A false flag counts as set.
   */
  public boolean isSetIsJailbroken() {
    return this.isJailbroken != null;
  }

  public boolean isSetCarrier() {
    return this.carrier != null;
  }

  public boolean isSetIdfa() {
    return this.idfa != null;
  }

  public boolean isSetRom() {
    return this.rom != null;
  }

  /**
   * Object.clone copies each field. Strings, Integer and Boolean are immutable, so the shared
   * references cannot change under either copy, and reassigning a field affects only one object.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
