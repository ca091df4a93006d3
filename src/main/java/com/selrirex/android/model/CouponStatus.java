package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * The wire values are the strings "0" to "4", and findByValue returns null for any other number.
 * Unknown(0) is a regular constant, distinct from the null returned for unmapped codes.
 */
@RpcKeep
public enum CouponStatus {
  @SerializedName("0")
  Unknown(0),
  /**
   * 未使用
   */
  @SerializedName("1")
  Unused(1),
  /**
   * 已使用
   */
  @SerializedName("2")
  Used(2),
  /**
   * 过期
   */
  @SerializedName("3")
  Expired(3),
  /**
   * 无效优惠券
   */
  @SerializedName("4")
  Invalid(4),
  ;

  private final int value;

  private CouponStatus(int value) {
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
  public static CouponStatus findByValue(int value) {
    switch (value) {
      case 0:
        return Unknown;
      case 1:
        return Unused;
      case 2:
        return Used;
      case 3:
        return Expired;
      case 4:
        return Invalid;
      default:
        return null;
    }
  }
}
