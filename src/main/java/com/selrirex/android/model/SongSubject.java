/*
 * Lists course subjects with fixed int codes. Gson writes each constant as the quoted code string
 * from its @SerializedName, and findByValue maps an int code back, returning null for anything
 * outside 0 to 2.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 *
 * 课程类型
 *
 */
@RpcKeep
public enum SongSubject {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Chinese(1),
  @SerializedName("2")
  English(2);

  private final int value;

  private SongSubject(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static SongSubject findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Chinese;
      case 2:
        return English;
      default:
        return null;
    }
  }
}
