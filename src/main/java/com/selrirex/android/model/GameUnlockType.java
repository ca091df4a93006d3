package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum GameUnlockType {
  /**
   * Gson writes each constant as the quoted digit string, not as a JSON number.
   */
  @SerializedName("0") Unknown(0),
  @SerializedName("1") WaitingStart(1),
  @SerializedName("2") Free(2),
  @SerializedName("3") SystemCourse(3),
  @SerializedName("4") TrailCourse(4),
  @SerializedName("5") ZeroCourse(5),;

  private final int value;

  private GameUnlockType(int value) {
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
  public static GameUnlockType findByValue(int value) { 
    // This switch maps numbers to constants, not the declaration order. Any value outside 0 to 5
    // returns null, so callers must check the result.
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return WaitingStart;
      case 2:
        return Free;
      case 3:
        return SystemCourse;
      case 4:
        return TrailCourse;
      case 5:
        return ZeroCourse;
      default:
        return null;
    }
  }
}
