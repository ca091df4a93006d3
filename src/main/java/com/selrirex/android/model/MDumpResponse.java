/*
 * Returns the IDs that failed, as a list of Long read from the JSON key "fail_ids". Equality and
 * hash depend only on that list, and a null list is unset.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class MDumpResponse implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 失败的ID列表
   */
  @SerializedName("fail_ids")
  public List<Long> failIds;

  public MDumpResponse() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MDumpResponse)
      return this.equals((MDumpResponse)that);
    return false;
  }

  public boolean equals(MDumpResponse that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // A null failIds equals only another null failIds, and an empty list is a different value. So
    // a response that sends [] does not match one that omits the key, which Gson leaves null.
    boolean this_present_failIds = true && this.isSetFailIds();
    boolean that_present_failIds = true && that.isSetFailIds();
    if (this_present_failIds || that_present_failIds) {
      if (!(this_present_failIds && that_present_failIds))
        return false;
      if (!this.failIds.equals(that.failIds))
        return false;
    }

    return true;
  }

  public int hashCode() {
    int hash = 1;
    // Order matters in the hash as it does in equals, because List.hashCode folds the elements in
    // sequence. As a result [1, 2] and [2, 1] usually hash differently.
    hash = hash * 8191 + ((isSetFailIds()) ? 131071 : 524287);
    if (isSetFailIds())
      hash = hash * 8191 + failIds.hashCode();
    return hash;
  }

  /**
   * 失败的ID列表
   */
  public boolean isSetFailIds() {
    return this.failIds != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
