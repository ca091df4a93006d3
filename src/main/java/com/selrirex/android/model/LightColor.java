/*
 * Lists five lamp colours, each bound to a number that Gson writes as the string "0" to "4".
 * getValue and findByValue convert between constant and number.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 灯的颜色
 */
@RpcKeep
public enum LightColor {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Green(1),
  @SerializedName("2")
  Yellow(2),
  @SerializedName("3")
  Gray(3),
  @SerializedName("4")
  Red(4);

  private final int value;

  private LightColor(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for any number outside 0 to 4, for example 5.
   */
  public static LightColor findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Green;
      case 2:
        return Yellow;
      case 3:
        return Gray;
      case 4:
        return Red;
      default:
        return null;
    }
  }
}
