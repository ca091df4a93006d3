package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TeacherCardType {
  /**
   * Gson writes each constant as the string of its number, so Assigned appears as "2".
   */
  @SerializedName("0") Unknown(0),
  @SerializedName("1") WaitForAssign(1),
  @SerializedName("2") Assigned(2);
  private final int value;

  private TeacherCardType(int value) {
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
  public static TeacherCardType findByValue(int value) { 
    // Values other than 0, 1 and 2 give null. TeacherCard keeps cardType as an int, so callers
    // must check the result.
    switch (value) {
    case 0:
      return Unknown;
    case 1:
      return WaitForAssign;
    case 2:
      return Assigned;
    default:
      return null;
    }
  }
}
