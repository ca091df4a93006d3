/*
 * Maps song kinds to int codes 0, 1 and 2, matching the raw values held in SongDetail.songType.
 * findByValue turns a code back into a constant and yields null for any other int, such as 3 or
 * -1.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 *
 * 歌曲类型
 *
 */
@RpcKeep
public enum SongType {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Poetry(1),
  @SerializedName("2")
  Character(2);

  private final int value;

  private SongType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static SongType findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Poetry;
      case 2:
        return Character;
      default:
        return null;
    }
  }
}
