/*
 * Assigns each business line a fixed integer code. Gson writes each constant as its code in string
 * form, for example PreK as "99", and findByValue turns a raw integer back into a constant.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum BusinessLine {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  GoGoKid(1),
  @SerializedName("2")
  ExSinger(2),
  @SerializedName("3")
  EY(3),
  @SerializedName("4")
  ER(4),
  @SerializedName("5")
  EvQingBei(5),
  @SerializedName("6")
  EF(6),
  @SerializedName("7")
  EH(7),
  @SerializedName("8")
  EHT(8),
  @SerializedName("9")
  NPY(9),
  @SerializedName("99")
  PreK(99);

  /**
   * Holds the code each constant passes to the constructor. The codes are unique, so each one
   * matches a single constant in findByValue.
   */
  private final int value;

  private BusinessLine(int value) {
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
  public static BusinessLine findByValue(int value) { 
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return GoGoKid;
      case 2:
        return ExSinger;
      case 3:
        return EY;
      case 4:
        return ER;
      case 5:
        return EvQingBei;
      case 6:
        return EF;
      case 7:
        return EH;
      case 8:
        return EHT;
      case 9:
        return NPY;
      case 99:
        return PreK;
      default:
        return null;
    }
  }
}
