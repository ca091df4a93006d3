/*
 * Asks for devices by a list of Long IDs. Equality and hash use only that list, with null treated
 * as unset.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class MGetDevicesRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 设备ID列表
   */
  public List<Long> dids;

  public MGetDevicesRequest() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MGetDevicesRequest)
      return this.equals((MGetDevicesRequest)that);
    return false;
  }

  public boolean equals(MGetDevicesRequest that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Duplicate or reordered IDs change the result: [5, 5] does not equal [5], and [5, 6] does not
    // equal [6, 5], because List.equals compares position by position.
    boolean this_present_dids = true && this.isSetDids();
    boolean that_present_dids = true && that.isSetDids();
    if (this_present_dids || that_present_dids) {
      if (!(this_present_dids && that_present_dids))
        return false;
      if (!this.dids.equals(that.dids))
        return false;
    }

    return true;
  }

  public int hashCode() {
    int hash = 1;
    // The list hash is added only when the list is set, after the set marker 131071. A null list
    // stops at 532478.
    hash = hash * 8191 + ((isSetDids()) ? 131071 : 524287);
    if (isSetDids())
      hash = hash * 8191 + dids.hashCode();
    return hash;
  }

  /**
   * 设备ID列表
   */
  public boolean isSetDids() {
    return this.dids != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
