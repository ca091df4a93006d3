/*
 * Requests full installation records for a list of Long IDs. The list is the only field that
 * counts for equality and hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class MGetFullInstallsRequest implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Installation ID列表
   */
  public List<Long> iids;

  public MGetFullInstallsRequest() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MGetFullInstallsRequest)
      return this.equals((MGetFullInstallsRequest)that);
    return false;
  }

  public boolean equals(MGetFullInstallsRequest that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Presence means a non-null list: both absent is equal and one absent is unequal. Otherwise
    // List.equals compares the IDs in order, so an empty list and a null list differ.
    boolean this_present_iids = true && this.isSetIids();
    boolean that_present_iids = true && that.isSetIids();
    if (this_present_iids || that_present_iids) {
      if (!(this_present_iids && that_present_iids))
        return false;
      if (!this.iids.equals(that.iids))
        return false;
    }

    return true;
  }

  public int hashCode() {
    int hash = 1;
    // Uses 8191 as the multiplier and 131071 or 524287 as the set or unset marker, then adds the
    // list's hash when the list is set.
    hash = hash * 8191 + ((isSetIids()) ? 131071 : 524287);
    if (isSetIids())
      hash = hash * 8191 + iids.hashCode();
    return hash;
  }

  /**
   * Installation ID列表
   */
  public boolean isSetIids() {
    return this.iids != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
