/*
 * Enumerates the error codes of the purchase flow, each with its integer value. Gson reads and
 * writes a constant as its code in string form, getValue returns the integer, and findByValue maps
 * an integer back to a constant. findByValue returns null for any code it does not list.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum BuyErrors {
  @SerializedName("100001")
  USER_NOT_LOGIN(100001),
  @SerializedName("60100001")
  INVALID_COUPON_ID(60100001),
  @SerializedName("60100002")
  INVALID_GOOD_ID(60100002),
  @SerializedName("60100003")
  INVALID_CHANNEL_ID(60100003),
  @SerializedName("60100004")
  INVALID_ORDER_ID(60100004),
  @SerializedName("60100005")
  LOAD_PRIVIEW_INFO_FAILED(60100005),
  @SerializedName("60100006")
  GOOD_OFFSHELF(60100006),
  @SerializedName("60100007")
  ALREADY_BUY_ZERO_COURSE(60100007),
  @SerializedName("60100008")
  GET_GOOD_INFO_FAILED(60100008),
  @SerializedName("60100009")
  GET_COUPON_INFO_FAILED(60100009),
  @SerializedName("60100010")
  GET_ORDER_INFO_FAILED(60100010),
  @SerializedName("60100011")
  SOLVE_PAY_PARAM_FAILED(60100011),
  @SerializedName("60100012")
  CREATE_ORDER_FAILED(60100012),
  @SerializedName("60100013")
  PAY_ORDER_FAILED(60100013),
  @SerializedName("60100014")
  WRONG_PAY_STATUS(60100014),
  @SerializedName("60100015")
  UPDATE_ORDER_ADDRESS_FAILED(60100015),
  @SerializedName("60100016")
  CANCEL_ORDER_FAILED(60100016),
  @SerializedName("60100017")
  INVAILD_PARAM(60100017),
  @SerializedName("60100018")
  NOT_ENOUGH_GOODS_STORE(60100018),
  @SerializedName("60100019")
  CONFLICT_CLASS_PLAN(60100019),
  @SerializedName("60100020")
  PURCHASE_LIMIT(60100020),
  @SerializedName("60100021")
  COUPON_RULE_FORBIDEN(60100021),
  @SerializedName("60100022")
  RISK_CONTROL_CHECK_FAILED(60100022),
  @SerializedName("60100023")
  COUPON_AMOUNT_GTE_AMOUNT(60100023),
  @SerializedName("60999998")
  SERVER_INNER_ERROR(60999998),
  @SerializedName("60999999")
  UNKNOWN_ERROR(60999999);

  /**
   * Holds the integer each constant passes to the constructor, and getValue returns this integer.
   */
  private final int value;

  private BuyErrors(int value) {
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
  public static BuyErrors findByValue(int value) { 
    switch (value) {
      case 100001:
        return USER_NOT_LOGIN;
      case 60100001:
        return INVALID_COUPON_ID;
      case 60100002:
        return INVALID_GOOD_ID;
      case 60100003:
        return INVALID_CHANNEL_ID;
      case 60100004:
        return INVALID_ORDER_ID;
      case 60100005:
        return LOAD_PRIVIEW_INFO_FAILED;
      case 60100006:
        return GOOD_OFFSHELF;
      case 60100007:
        return ALREADY_BUY_ZERO_COURSE;
      case 60100008:
        return GET_GOOD_INFO_FAILED;
      case 60100009:
        return GET_COUPON_INFO_FAILED;
      case 60100010:
        return GET_ORDER_INFO_FAILED;
      case 60100011:
        return SOLVE_PAY_PARAM_FAILED;
      case 60100012:
        return CREATE_ORDER_FAILED;
      case 60100013:
        return PAY_ORDER_FAILED;
      case 60100014:
        return WRONG_PAY_STATUS;
      case 60100015:
        return UPDATE_ORDER_ADDRESS_FAILED;
      case 60100016:
        return CANCEL_ORDER_FAILED;
      case 60100017:
        return INVAILD_PARAM;
      case 60100018:
        return NOT_ENOUGH_GOODS_STORE;
      case 60100019:
        return CONFLICT_CLASS_PLAN;
      case 60100020:
        return PURCHASE_LIMIT;
      case 60100021:
        return COUPON_RULE_FORBIDEN;
      case 60100022:
        return RISK_CONTROL_CHECK_FAILED;
      case 60100023:
        return COUPON_AMOUNT_GTE_AMOUNT;
      case 60999998:
        return SERVER_INNER_ERROR;
      case 60999999:
        return UNKNOWN_ERROR;
      default:
        return null;
    }
  }
}
