/*
 * Lists eight places a login can start from, each tied to a number that Gson writes as the string
 * "0" to "7". getValue and findByValue convert between constant and number.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum LoginSource {
  @SerializedName("0")
  Unknown(0),
  @SerializedName("1")
  Default(1),
  @SerializedName("2")
  UserCenter(2),
  @SerializedName("3")
  ClassTab(3),
  @SerializedName("4")
  SalePage(4),
  @SerializedName("5")
  TrialCoursePopup(5),
  @SerializedName("6")
  Push(6),
  @SerializedName("7")
  IAP(7);

  private final int value;

  private LoginSource(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * An unmatched number such as 8 returns null, not Unknown.
   */
  public static LoginSource findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Default;
      case 2:
        return UserCenter;
      case 3:
        return ClassTab;
      case 4:
        return SalePage;
      case 5:
        return TrialCoursePopup;
      case 6:
        return Push;
      case 7:
        return IAP;
      default:
        return null;
    }
  }
}
