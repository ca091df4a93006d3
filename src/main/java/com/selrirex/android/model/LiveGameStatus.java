/*
 * Enumerates eight stages of a live game, from unknown and application phases through ongoing and
 * finished. Gson serializes each as its number, "0" to "7", and getValue and findByValue convert
 * in both directions.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum LiveGameStatus {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  ApplyUnopen(1),
  @SerializedName("2")
  ApplyOpen(2),
  @SerializedName("3")
  ApplyClose(3),
  @SerializedName("4")
  ApplySuccess(4),
  @SerializedName("5")
  Ongoing(5),
  @SerializedName("6")
  Finished(6),
  @SerializedName("7")
  OutOfGame(7);

  private final int value;

  private LiveGameStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Looks up a constant by number. Numbers outside 0 to 7 give null rather than Unknown, so a
   * caller that wants a default must map null itself.
   */
  public static LiveGameStatus findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return ApplyUnopen;
      case 2:
        return ApplyOpen;
      case 3:
        return ApplyClose;
      case 4:
        return ApplySuccess;
      case 5:
        return Ongoing;
      case 6:
        return Finished;
      case 7:
        return OutOfGame;
      default:
        return null;
    }
  }
}
