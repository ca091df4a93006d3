package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Each constant's SerializedName is its number as a string, so Gson writes and reads "0" to "3"
 * rather than the constant names. Keep each name and its value in step.
 */
@RpcKeep
public enum CompleteGameType {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Joined(1),
  @SerializedName("2")
  UnJoinAndEnd(2),
  @SerializedName("3")
  UnJoinReplayEnd(3),
  ;

  private final int value;

  private CompleteGameType(int value) {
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
  @SuppressWarnings("unused")
  public static CompleteGameType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Joined;
      case 2:
        return UnJoinAndEnd;
      case 3:
        return UnJoinReplayEnd;
      default:
        return null;
    }
  }
}
