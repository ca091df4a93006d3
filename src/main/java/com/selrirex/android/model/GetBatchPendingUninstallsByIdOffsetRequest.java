/*
 * Carries a long offset and an int count under the JSON keys id_offset and max_count, and equals
 * and hashCode use both numbers directly.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetBatchPendingUninstallsByIdOffsetRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;
  @SerializedName("id_offset")
  public long idOffset;
  /**
   * 希望获取的最大条数
   */
  @SerializedName("max_count")
  public int maxCount;

  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetBatchPendingUninstallsByIdOffsetRequest) return this.equals((GetBatchPendingUninstallsByIdOffsetRequest)that);
    return false;
  }

  public boolean equals(GetBatchPendingUninstallsByIdOffsetRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    // Primitive fields have no unset state, so a missing key leaves 0 and compares equal to an
    // explicit 0.
    if (this.idOffset != that.idOffset) { return false; }

    if (this.maxCount != that.maxCount) { return false; }

    return true;
  }

  public int hashCode() {
    int hashCode = 1;

    // The long goes through the helper to become an int, while maxCount is added raw; with offset
    // hash h and maxCount 20 the result is (8191 + h) * 8191 + 20, wrapped to int.
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(idOffset);

    hashCode = hashCode * 8191 + maxCount;

    return hashCode;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
