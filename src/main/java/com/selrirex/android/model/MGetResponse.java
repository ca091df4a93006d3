/*
 * Brings back the result of a lookup: the IDs that failed, plus lists of Installation and Device
 * records. All three lists are optional, and equals and hashCode visit them in the same order
 * (failIds, installs, devices), treating null as unset.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class MGetResponse implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 失败的ID列表
   */
  @SerializedName("fail_ids")
  public List<Long> failIds;

  /**
   * 安装数据
   */
  public List<Installation> installs;

  /**
   * 设备数据
   */
  public List<Device> devices;

  public MGetResponse() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MGetResponse)
      return this.equals((MGetResponse)that);
    return false;
  }

  // Returns false at the first field that differs, so a mismatch in failIds skips comparing the
  // other two lists.
  public boolean equals(MGetResponse that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Each list follows the same rule: both null match, one null fails, and both set must pass
    // List.equals with the same elements in the same order.
    boolean this_present_failIds = true && this.isSetFailIds();
    boolean that_present_failIds = true && that.isSetFailIds();
    if (this_present_failIds || that_present_failIds) {
      if (!(this_present_failIds && that_present_failIds))
        return false;
      if (!this.failIds.equals(that.failIds))
        return false;
    }

    boolean this_present_installs = true && this.isSetInstalls();
    boolean that_present_installs = true && that.isSetInstalls();
    if (this_present_installs || that_present_installs) {
      if (!(this_present_installs && that_present_installs))
        return false;
      if (!this.installs.equals(that.installs))
        return false;
    }

    boolean this_present_devices = true && this.isSetDevices();
    boolean that_present_devices = true && that.isSetDevices();
    if (this_present_devices || that_present_devices) {
      if (!(this_present_devices && that_present_devices))
        return false;
      if (!this.devices.equals(that.devices))
        return false;
    }

    return true;
  }

  public int hashCode() {
    // Runs three rounds of marker plus optional list hash. With all three lists null: 532478, then
    // 532478*8191+524287 wraps to 67084289, then 67084289*8191 wraps to -268402689, and adding
    // 524287 gives -267878402.
    int hash = 1;
    hash = hash * 8191 + ((isSetFailIds()) ? 131071 : 524287);
    if (isSetFailIds())
      hash = hash * 8191 + failIds.hashCode();
    hash = hash * 8191 + ((isSetInstalls()) ? 131071 : 524287);
    if (isSetInstalls())
      hash = hash * 8191 + installs.hashCode();
    hash = hash * 8191 + ((isSetDevices()) ? 131071 : 524287);
    if (isSetDevices())
      hash = hash * 8191 + devices.hashCode();
    return hash;
  }

  /**
   * 失败的ID列表
   */
  public boolean isSetFailIds() {
    return this.failIds != null;
  }

  /**
   * 安装数据
   */
  public boolean isSetInstalls() {
    return this.installs != null;
  }

  /**
   * 设备数据
   */
  public boolean isSetDevices() {
    return this.devices != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
