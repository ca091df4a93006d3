package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TradeOrderType {
  /**
   * Gson writes and reads each constant as its number in string form, for example Exchange as "3",
   * not as the constant's name.
   */
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Trade(1),
  @SerializedName("2")
  Material(2),
  @SerializedName("3")
  Exchange(3),
  @SerializedName("4")
  ChangeGoods(4),
  @SerializedName("5")
  Recover(5),
  @SerializedName("6")
  Platform(6);

  private final int value;

  TradeOrderType(int value) {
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
  public static TradeOrderType findByValue(int value) {
    // Must list every constant. Any other value, for example 7, yields null, so callers have to
    // check the result.
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Trade;
      case 2:
        return Material;
      case 3:
        return Exchange;
      case 4:
        return ChangeGoods;
      case 5:
        return Recover;
      case 6:
        return Platform;
      default:
        return null;
      }
  }
}
