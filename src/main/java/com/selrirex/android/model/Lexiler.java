/*
 * Defines ten numbered constants that Gson writes and reads as their number in string form, "0"
 * through "9", through SerializedName. getValue and findByValue convert between a constant and
 * that same number.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Lexiler {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  BR200L_BR100L(1),
  @SerializedName("2")
  BR100L_BR0L(2),
  @SerializedName("3")
  L0L100(3),
  @SerializedName("4")
  L100L200(4),
  @SerializedName("5")
  L200L300(5),
  @SerializedName("6")
  L300L400(6),
  @SerializedName("7")
  L400L500(7),
  @SerializedName("8")
  L500L600(8),
  @SerializedName("9")
  L600More(9);

  private final int value;

  private Lexiler(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Maps a number back to its constant with a switch over 0 to 9. Any other number, such as 10 or
   * -1, yields null, so callers must check for null.
   */
  public static Lexiler findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return BR200L_BR100L;
      case 2:
        return BR100L_BR0L;
      case 3:
        return L0L100;
      case 4:
        return L100L200;
      case 5:
        return L200L300;
      case 6:
        return L300L400;
      case 7:
        return L400L500;
      case 8:
        return L500L600;
      case 9:
        return L600More;
      default:
        return null;
    }
  }
}
