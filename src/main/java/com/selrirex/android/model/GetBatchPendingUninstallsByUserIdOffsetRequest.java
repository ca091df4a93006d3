/*
 * Carries a long user id offset and an int count under the JSON keys user_id_offset and max_count,
 * and both always take part in equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class GetBatchPendingUninstallsByUserIdOffsetRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;
  private static final long serialVersionUID = 0L;
  @SerializedName("user_id_offset")
  public long userIdOffset;
  /**
   * 希望获取的最大条数
   */
  @SerializedName("max_count")
  public int maxCount;

  public boolean equals(Object that) {
    if (that == null) return false;
    if (that instanceof GetBatchPendingUninstallsByUserIdOffsetRequest) return this.equals((GetBatchPendingUninstallsByUserIdOffsetRequest)that);
    return false;
  }

  public boolean equals(GetBatchPendingUninstallsByUserIdOffsetRequest that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    // Comparison stops at the first differing number, so two requests with offset 100 but counts
    // 10 and 20 are unequal.
    if (this.userIdOffset != that.userIdOffset) { return false; }

    if (this.maxCount != that.maxCount) { return false; }

    return true;
  }

  public int hashCode() {
    int hashCode = 1;

    // The offset hash is folded in first and maxCount is added last as a plain int, so with the
    // same offset, counts that differ by 1 give hashes that differ by 1.
    hashCode = hashCode * 8191 + TBaseHelper.hashCode(userIdOffset);

    hashCode = hashCode * 8191 + maxCount;

    return hashCode;
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
