/*
 * Maps work type numbers to constants. Only 0 and 4 are defined, so findByValue returns null for 1
 * to 3 and for every other number.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum WorkType {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("4")
  EyShowtime(4);
  
  private final int value;
  
  WorkType(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }
  
  public static WorkType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 4:
        return EyShowtime;
      default:
        return null;
    }
  }
}
