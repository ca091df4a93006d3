/*
 * Maps the numeric weekend winner states 0 through 8 to named constants in both directions:
 * getValue gives the number and findByValue gives the constant. Each constant's Gson name is the
 * same number written as text.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum WeekendWinnerStatus {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  LockUnopen(1),
  @SerializedName("2")
  LockOpen(2),
  @SerializedName("3")
  UnlockUnopen(3),
  @SerializedName("4")
  UnlockOpen(4),
  @SerializedName("5")
  Unexpired(5),
  @SerializedName("6")
  CanPlay(6),
  @SerializedName("7")
  CanNotPlay(7),
  @SerializedName("8")
  Expired(8);
  
  private final int value;
  
  WeekendWinnerStatus(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }
  
  /**
   * Returns null, not Unknown, for any number outside 0 to 8, so callers must check the result
   * before using it.
   */
  public static WeekendWinnerStatus findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return LockUnopen;
      case 2:
        return LockOpen;
      case 3:
        return UnlockUnopen;
      case 4:
        return UnlockOpen;
      case 5:
        return Unexpired;
      case 6:
        return CanPlay;
      case 7:
        return CanNotPlay;
      case 8:
        return Expired;
      default:
        return null;
    }
  }
}
