/*
 * Lists thirteen levels with int codes 0 through 12, declared in code order, so each constant's
 * value equals its ordinal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * 课程级别 0-12
 */
@RpcKeep
public enum StudentLevel {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  EYK0(1),
  @SerializedName("2")
  EYK1(2),
  @SerializedName("3")
  EYK2(3),
  @SerializedName("4")
  ERL1(4),
  @SerializedName("5")
  ERL2(5),
  @SerializedName("6")
  ERL3(6),
  @SerializedName("7")
  EfL0(7),
  @SerializedName("8")
  EfL1(8),
  @SerializedName("9")
  EfL2(9),
  @SerializedName("10")
  EfL3(10),
  @SerializedName("11")
  EfL4(11),
  @SerializedName("12")
  EfL5(12);

  private final int value;

  /**
   * Implicitly private, as for any enum constructor, so the declared constants are the only
   * instances.
   */
  StudentLevel(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * The switch covers exactly 0 to 12. For example, findByValue(7) returns EfL0, while 13 or any
   * negative code returns null, so callers must handle null before calling getValue.
   */
  public static StudentLevel findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return EYK0;
      case 2:
        return EYK1;
      case 3:
        return EYK2;
      case 4:
        return ERL1;
      case 5:
        return ERL2;
      case 6:
        return ERL3;
      case 7:
        return EfL0;
      case 8:
        return EfL1;
      case 9:
        return EfL2;
      case 10:
        return EfL3;
      case 11:
        return EfL4;
      case 12:
        return EfL5;
      default:
        return null;
    }
  }
}
