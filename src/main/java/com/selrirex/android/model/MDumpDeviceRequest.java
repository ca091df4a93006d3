/*
 * Wraps a list of Device objects sent in one request. Its equals and hashCode tell a null list
 * apart from an empty one.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class MDumpDeviceRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 设备列表
   */
  public List<Device> devices;

  public MDumpDeviceRequest() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MDumpDeviceRequest)
      return this.equals((MDumpDeviceRequest)that);
    return false;
  }

  public boolean equals(MDumpDeviceRequest that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Lists compare through List.equals, so the same devices in another order make the requests
    // unequal. A null list never equals an empty list.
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
    // A null list gives 1*8191+524287 = 532478. An empty list gives (1*8191+131071)*8191 + 1 =
    // 1140695043, since an empty list's hash is 1.
    int hash = 1;
    hash = hash * 8191 + ((isSetDevices()) ? 131071 : 524287);
    if (isSetDevices())
      hash = hash * 8191 + devices.hashCode();
    return hash;
  }

  /**
   * 设备列表
   */
  public boolean isSetDevices() {
    return this.devices != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
