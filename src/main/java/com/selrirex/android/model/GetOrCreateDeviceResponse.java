/*
 * Describes a device result: the Device, a created flag and the hit rule string, with hitRule read
 * from the key hit_rule. equals and hashCode visit device, created and hitRule in that order and
 * treat a null reference as unset. Equal objects therefore always share a hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 创建设备结构。
 */
@RpcKeep
public class GetOrCreateDeviceResponse implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;
  public Device device;
  public boolean created;
  /**
   * 命中规则。
   */
  @SerializedName("hit_rule")
  public String hitRule;

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (o instanceof GetOrCreateDeviceResponse) {
      return equals((GetOrCreateDeviceResponse) o);
    } else {
      return false;
    }
  }

  public boolean equals(GetOrCreateDeviceResponse response) {
    if (response == null) {
      return false;
    } else if (this == response) {
      return true;
    }
    boolean thisSet = isSetDevice();
    boolean otherSet = response.isSetDevice();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!device.equals(response.device))
          return false;
      } else {
        return false;
      }
    }
    // created is a plain boolean, so false is an ordinary value and must match exactly.
    if (created != response.created)
      return false;
    thisSet = isSetHitRule();
    otherSet = response.isSetHitRule();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!hitRule.equals(response.hitRule))
          return false;
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int j;
    int i = 8191 + (isSetDevice() ? 131071 : 524287);
    if (isSetDevice()) {
      j = i * 8191 + this.device.hashCode();
    } else {
      j = i;
    }
    // The flag uses the presence markers as its own values: true adds 131071 and false adds
    // 524287.
    i = j * 8191 + (created ? 131071 : 524287);
    j = i * 8191;
    // Unlike the response classes with ts, this hash ends after hitRule. It adds 131071 plus the
    // string hash when hitRule is set, and 524287 alone when it is null.
    if (isSetHitRule()) {
      int k = 131071;
      j += k;
      if (isSetHitRule())
        j = j * 8191 + this.hitRule.hashCode();
      return j;
    } else {
      i = j + 524287;
      return i;
    }
  }

  public boolean isSetDevice() {
    return (this.device != null);
  }

  public boolean isSetHitRule() {
    return (this.hitRule != null);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
