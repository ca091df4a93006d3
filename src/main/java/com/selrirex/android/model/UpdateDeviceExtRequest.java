/*
 * Holds extended device attributes keyed by a long did, plus five optional strings and an optional
 * boxed tzOffset. Gson maps tz_name, tz_offset and build_serial by annotation and the rest by
 * field name. equals and hashCode treat did as always present and the six reference fields as
 * optional. They handle each field the same way, so the two methods stay consistent.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
@RpcKeep
public class UpdateDeviceExtRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * did is a primitive, so it defaults to 0 and is never treated as absent by equals or hashCode.
   */
  public long did;
  public String rom;
  public String language;
  public String region;
  @SerializedName("tz_name")
  public String tzName;
  /**
   * Boxed Integer so the offset can be left null. A null offset is distinct from 0 in both equals
   * and hashCode.
   */
  @SerializedName("tz_offset")
  public Integer tzOffset;
  @SerializedName("build_serial")
  public String buildSerial;

  public UpdateDeviceExtRequest() {
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (obj instanceof UpdateDeviceExtRequest) {
      return equals((UpdateDeviceExtRequest) obj);
    }
    else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int serialID = 8191;
    int hashCode = 1;

    // did is folded to an int by Thrift's helper and mixed first. Each of the six optional fields
    // then adds 131071 if set or 524287 if null, followed by its own hash when set.
    hashCode = hashCode * serialID + org.apache.thrift.TBaseHelper.hashCode(this.did);
    hashCode = hashCode * serialID + ((isSetRom()) ? 131071 : 524287);
    if (isSetRom()) {
      hashCode = hashCode * serialID + this.rom.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetLanguage()) ? 131071 : 524287);
    if (isSetLanguage()) {
      hashCode = hashCode * serialID + this.language.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetRegion()) ? 131071 : 524287);
    if (isSetRegion()) {
      hashCode = hashCode * serialID + this.region.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetTzName()) ? 131071 : 524287);
    if (isSetTzName()) {
      hashCode = hashCode * serialID + this.tzName.hashCode();
    }

    hashCode = hashCode * serialID + ((isSetTzOffset()) ? 131071 : 524287);
    if (isSetTzOffset()) {
      // Integer.hashCode is the int value itself, so an offset of 5 adds 5 after the 131071
      // marker.
      hashCode = hashCode * serialID + this.tzOffset.hashCode();
    }

    // The test is written inverted, but a null buildSerial still adds 524287 and a set one adds
    // 131071.
    hashCode = hashCode * serialID + ((!isSetBuildSerial()) ? 524287 : 131071);
    if (isSetBuildSerial()) {
      hashCode = hashCode * serialID + this.buildSerial.hashCode();
    }

    return hashCode;
  }

  public boolean equals(UpdateDeviceExtRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    // A did mismatch returns false before any string comparison runs.
    if (!(this.did == that.did)) {
      return false;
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

    boolean this_present_language = true && this.isSetLanguage();
    boolean that_present_language = true && that.isSetLanguage();
    if (this_present_language || that_present_language) {
      if (!(this_present_language && that_present_language)) {
        return false;
      }

      if (!this.language.equals(that.language)) {
        return false;
      }

    }

    boolean this_present_region = true && this.isSetRegion();
    boolean that_present_region = true && that.isSetRegion();
    if (this_present_region || that_present_region) {
      if (!(this_present_region && that_present_region)) {
        return false;
      }

      if (!this.region.equals(that.region)) {
        return false;
      }

    }

    boolean this_present_tzName = true && this.isSetTzName();
    boolean that_present_tzName = true && that.isSetTzName();
    if (this_present_tzName || that_present_tzName) {
      if (!(this_present_tzName && that_present_tzName)) {
        return false;
      }

      if (!this.tzName.equals(that.tzName)) {
        return false;
      }

    }

    boolean this_present_tzOffset = true && this.isSetTzOffset();
    boolean that_present_tzOffset = true && that.isSetTzOffset();
    if (this_present_tzOffset || that_present_tzOffset) {
      if (!(this_present_tzOffset && that_present_tzOffset)) {
        return false;
      }

      // Integer.equals compares values. Using == on two boxed Integers would compare references
      // and can report equal offsets as different once they fall outside the small cached range.
      if (!this.tzOffset.equals(that.tzOffset)) {
        return false;
      }

    }

    boolean this_present_buildSerial = true && this.isSetBuildSerial();
    boolean that_present_buildSerial = true && that.isSetBuildSerial();
    if (this_present_buildSerial || that_present_buildSerial) {
      if (!(this_present_buildSerial && that_present_buildSerial)) {
        return false;
      }

      if (!this.buildSerial.equals(that.buildSerial)) {
        return false;
      }

    }

    return true;
  }

  /**
   * Presence means non-null only. An empty string counts as set.
   */
  public boolean isSetRom() {
    return this.rom != null;
  }

  public boolean isSetLanguage() {
    return this.language != null;
  }

  public boolean isSetRegion() {
    return this.region != null;
  }

  public boolean isSetTzName() {
    return this.tzName != null;
  }

  public boolean isSetTzOffset() {
    return this.tzOffset != null;
  }

  public boolean isSetBuildSerial() {
    return this.buildSerial != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
