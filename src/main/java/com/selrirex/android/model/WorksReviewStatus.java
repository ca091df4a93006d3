/*
 * Maps review states 0 through 4 to constants, and each constant's Gson name is its number written
 * as text.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum WorksReviewStatus {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  UnPub(1),
  @SerializedName("2")
  NoReview(2),
  @SerializedName("3")
  Reviewing(3),
  @SerializedName("4")
  Reviewed(4);
  
  private final int value;
  
  WorksReviewStatus(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }
  
  /**
   * Any value outside 0 to 4 yields null rather than Unknown, so callers must handle null.
   */
  public static WorksReviewStatus findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return UnPub;
      case 2:
        return NoReview;
      case 3:
        return Reviewing;
      case 4:
        return Reviewed;
      default:
        return null;
    }
  }
}
