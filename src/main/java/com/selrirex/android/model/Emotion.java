/*
 * Lists ten emotion labels, each bound to a fixed integer code from 0 to 9. Gson's wire name and
 * findByValue both use that code.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Emotion {
  /**
   * Gson reads and writes these constants as the strings "0" to "9", not by their constant names.
   */
  @SerializedName("0") Unknown(0),
  @SerializedName("1") RelaxedLively(1),
  @SerializedName("2") CoolCool(2),
  @SerializedName("3") PassionateBlood(3),
  @SerializedName("4") Sad(4),
  @SerializedName("5") EmbarrassedEmbarrassed(5),
  @SerializedName("6") FunnyCute(6),
  @SerializedName("7") WarmLyric(7),
  @SerializedName("8") TranquilityHypnosis(8),
  @SerializedName("9") Relax(9);

  private final int value;

  private Emotion(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Maps a code back to its constant through an explicit switch, not through values() order. A
   * code outside 0 to 9, such as 10 or -1, returns null, so callers must handle a missing
   * constant.
   */
  public static Emotion findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return RelaxedLively;
      case 2:
        return CoolCool;
      case 3:
        return PassionateBlood;
      case 4:
        return Sad;
      case 5:
        return EmbarrassedEmbarrassed;
      case 6:
        return FunnyCute;
      case 7:
        return WarmLyric;
      case 8:
        return TranquilityHypnosis;
      case 9:
        return Relax;
      default:
        return null;
    }
  }
}
