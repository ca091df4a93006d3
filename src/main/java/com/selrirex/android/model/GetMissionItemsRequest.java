/*
 * Request body listing feed ids together with the two common parameter objects, Gson-mapped to
 * feed_ids, BizCommonParam and AgwCommonParam. equals and hashCode walk feedIds, bizCommonParam
 * and agwCommonParam in the same order and treat null as unset. As a result, equal requests hash
 * alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetMissionItemsRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * Compared and hashed through List.equals and List.hashCode, so element order matters. An empty
   * list counts as set, unlike null.
   */
  @SerializedName("feed_ids")
  public List<String> feedIds;
  @SerializedName("BizCommonParam")
  public BizCommonParam bizCommonParam;
  @SerializedName("AgwCommonParam")
  public AgwCommonParam agwCommonParam;

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (o instanceof GetMissionItemsRequest) {
      return equals((GetMissionItemsRequest) o);
    } else {
      return false;
    }
  }

  public boolean equals(GetMissionItemsRequest request) {
    if (request == null) {
      return false;
    } else if (this == request) {
      return true;
    }
    boolean thisSet = isSetFeedIds();
    boolean otherSet = request.isSetFeedIds();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        // List equality goes element by element in order, so [a, b] and [b, a] are unequal.
        if (!feedIds.equals(request.feedIds))
          return false;
      } else {
        return false;
      }
    }
    thisSet = isSetBizCommonParam();
    otherSet = request.isSetBizCommonParam();
    if (thisSet || otherSet) {
      if (thisSet && otherSet) {
        if (!bizCommonParam.equals(request.bizCommonParam))
          return false;
      } else {
        return false;
      }
    }
    boolean thisAgwSet = isSetAgwCommonParam();
    boolean otherAgwSet = request.isSetAgwCommonParam();
    if (thisAgwSet || otherAgwSet) {
      if (thisAgwSet && otherAgwSet) {
        if (!agwCommonParam.equals(request.agwCommonParam))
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
    // A null list adds the unset marker 524287 and no further term. An empty list adds 131071 plus
    // the empty-list hash of 1. The two therefore hash differently, just as they compare
    // differently.
    int i = 8191 + (isSetFeedIds() ? 131071 : 524287);
    if (isSetFeedIds()) {
      j = i * 8191 + this.feedIds.hashCode();
    } else {
      j = i;
    }
    i = j * 8191 + (isSetBizCommonParam() ? 131071 : 524287);
    if (isSetBizCommonParam()) {
      j = i * 8191 + this.bizCommonParam.hashCode();
    } else {
      j = i;
    }
    i = j * 8191;
    if (isSetAgwCommonParam()) {
      j = 131071;
    } else {
      j = 524287;
    }
    j = i + j;
    // The final term appears only when agwCommonParam is non-null. With it null, the hash ends on
    // the 524287 marker.
    if (isSetAgwCommonParam())
      j = j * 8191 + this.agwCommonParam.hashCode();
    return j;
  }

  public boolean isSetFeedIds() {
    return (this.feedIds != null);
  }

  public boolean isSetBizCommonParam() {
    return (this.bizCommonParam != null);
  }

  public boolean isSetAgwCommonParam() {
    return (this.agwCommonParam != null);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
