package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Constants are written by Gson as the string of their number, for example ClassBegin as "2".
 */
@RpcKeep
public enum TeachClassStatus {
  @SerializedName("0") Unknown(0),
  @SerializedName("1") ClassNotBegin(1),
  @SerializedName("2") ClassBegin(2),
  @SerializedName("3") ClassEnd(3);
  private final int value;

  private TeachClassStatus(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static TeachClassStatus findByValue(int value) { 
    // Any value outside 0 to 3 returns null, so callers must check the result.
    switch (value) {
    case 0:
      return Unknown;
    case 1:
      return ClassNotBegin;
    case 2:
      return ClassBegin;
    case 3:
      return ClassEnd;
    default:
      return null;
    }
  }
}
