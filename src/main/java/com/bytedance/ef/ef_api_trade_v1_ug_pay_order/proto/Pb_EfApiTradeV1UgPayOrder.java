/*
 * Plain data classes for one request/response pair: a request that names goods, batch, coupon,
 * phone, payment way, channel, return URL and a nested cold-start record, and a response that
 * wraps an error number, tip text, timestamp and an order result holding an order id and pay
 * parameters. Each class is a mutable bag of public fields tagged for the RPC layer and, through
 * @SerializedName, given snake_case Gson keys. equals and hashCode cover every field and descend
 * into nested objects, while clone copies only the top level, so a copy and its original share
 * nested objects.
 */
package com.bytedance.ef.ef_api_trade_v1_ug_pay_order.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serves only as a namespace: it declares no fields or methods, and its four message types are
 * static nested classes that need no outer instance.
 */
public final class Pb_EfApiTradeV1UgPayOrder {
  /**
   * Equality covers all ten fields in declaration order, and the first mismatch returns false at
   * once; the nested cold-start record is compared by its own equals.
   */
  @RpcKeep
  public static final class TradeV1SendCouponAndPayOrderRequest implements Serializable, Cloneable {
    /**
     * Pinned at 0 so that Java serialization does not derive an id from the class shape, which
     * would change whenever fields are added or removed.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("goods_id")
    public String goodsId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("batch_id")
    public String batchId;

    @RpcFieldTag(
        Wb = 3
    )
    public String phone;

    /**
     * Primitive, so an absent value reads as 0 and cannot be told apart from an explicit 0; the
     * same holds for coursePackageType and channelId.
     */
    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("pay_way")
    public int payWay;

    @RpcFieldTag(
        Wb = 5
    )
    public String openid;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("course_package_type")
    public int coursePackageType;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("channel_id")
    public int channelId;

    @RpcFieldTag(
        Wb = 8
    )
    @SerializedName("return_url")
    public String returnUrl;

    /**
     * May be null; equals and hashCode treat null as a value in its own right, and clone shares
     * this object rather than copying it.
     */
    @RpcFieldTag(
        Wb = 9
    )
    @SerializedName("ug_coldstart_info")
    public Pb_EfApiTradeV1UgPayOrder.UGColdStartInfo ugColdstartInfo;

    @RpcFieldTag(
        Wb = 10
    )
    @SerializedName("coupon_id")
    public String couponId;

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrderRequest)) {
        // Because o == this was already ruled out, Object.equals returns false here, so null or
        // any other type is unequal.
        return super.equals(o);
      } else {
        Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrderRequest other = (Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrderRequest)o;
        // Null-safe pattern repeated for every reference field: two nulls match, while null
        // against non-null fails.
        if (this.goodsId != null) {
          if (!this.goodsId.equals(other.goodsId)) {
            return false;
          }
        } else if (other.goodsId != null) {
          return false;
        }

        if (this.batchId != null) {
          if (!this.batchId.equals(other.batchId)) {
            return false;
          }
        } else if (other.batchId != null) {
          return false;
        }

        if (this.phone != null) {
          if (!this.phone.equals(other.phone)) {
            return false;
          }
        } else if (other.phone != null) {
          return false;
        }

        if (this.payWay != other.payWay) {
          return false;
        } else {
          if (this.openid != null) {
            if (!this.openid.equals(other.openid)) {
              return false;
            }
          } else if (other.openid != null) {
            return false;
          }

          if (this.coursePackageType != other.coursePackageType) {
            return false;
          } else if (this.channelId != other.channelId) {
            return false;
          } else {
            if (this.returnUrl != null) {
              if (!this.returnUrl.equals(other.returnUrl)) {
                return false;
              }
            } else if (other.returnUrl != null) {
              return false;
            }

            if (this.ugColdstartInfo != null) {
              // Delegates to UGColdStartInfo.equals, so two requests holding distinct but
              // field-equal records still compare equal.
              if (!this.ugColdstartInfo.equals(other.ugColdstartInfo)) {
                return false;
              }
            } else if (other.ugColdstartInfo != null) {
              return false;
            }

            if (this.couponId != null) {
              if (!this.couponId.equals(other.couponId)) {
                return false;
              }
            } else if (other.couponId != null) {
              return false;
            }

            return true;
          }
        }
      }
    }

    /**
     * Folds the fields as a base-31 polynomial, with null counted as 0 and int overflow wrapping
     * silently. Example: only payWay = 2 and every other field null or 0 gives 2 × 31^6 =
     * 1,775,224,322. Equal objects always hash equally because both methods read the same fields.
     */
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.goodsId != null ? this.goodsId.hashCode() : 0);
      result = result * 31 + (this.batchId != null ? this.batchId.hashCode() : 0);
      result = result * 31 + (this.phone != null ? this.phone.hashCode() : 0);
      result = result * 31 + this.payWay;
      result = result * 31 + (this.openid != null ? this.openid.hashCode() : 0);
      result = result * 31 + this.coursePackageType;
      result = result * 31 + this.channelId;
      result = result * 31 + (this.returnUrl != null ? this.returnUrl.hashCode() : 0);
      result = result * 31 + (this.ugColdstartInfo != null ? this.ugColdstartInfo.hashCode() : 0);
      result = result * 31 + (this.couponId != null ? this.couponId.hashCode() : 0);
      return result;
    }

    /**
     * Object.clone copies field values only, so the nested UGColdStartInfo stays shared. Since the
     * class implements Cloneable, the declared exception is not raised here.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * All seven fields are Strings. Its channel_id key is a String, while the request's channel_id
   * is an int; the two never clash because they sit at different nesting levels.
   */
  @RpcKeep
  public static final class UGColdStartInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("landing_page_id")
    public String landingPageId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("landing_page_title")
    public String landingPageTitle;

    @RpcFieldTag(
        Wb = 3
    )
    @SerializedName("landing_page_url")
    public String landingPageUrl;

    @RpcFieldTag(
        Wb = 4
    )
    @SerializedName("ad_platform_id")
    public String adPlatformId;

    @RpcFieldTag(
        Wb = 5
    )
    @SerializedName("channel_id")
    public String channelId;

    @RpcFieldTag(
        Wb = 6
    )
    @SerializedName("account_id")
    public String accountId;

    @RpcFieldTag(
        Wb = 7
    )
    @SerializedName("click_id")
    public String clickId;

    /**
     * Compares the seven strings in order with the same null-safe rule; any other type or null
     * falls through to Object.equals and yields false.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_EfApiTradeV1UgPayOrder.UGColdStartInfo)) {
        return super.equals(o);
      } else {
        Pb_EfApiTradeV1UgPayOrder.UGColdStartInfo other = (Pb_EfApiTradeV1UgPayOrder.UGColdStartInfo)o;
        if (this.landingPageId != null) {
          if (!this.landingPageId.equals(other.landingPageId)) {
            return false;
          }
        } else if (other.landingPageId != null) {
          return false;
        }

        if (this.landingPageTitle != null) {
          if (!this.landingPageTitle.equals(other.landingPageTitle)) {
            return false;
          }
        } else if (other.landingPageTitle != null) {
          return false;
        }

        if (this.landingPageUrl != null) {
          if (!this.landingPageUrl.equals(other.landingPageUrl)) {
            return false;
          }
        } else if (other.landingPageUrl != null) {
          return false;
        }

        if (this.adPlatformId != null) {
          if (!this.adPlatformId.equals(other.adPlatformId)) {
            return false;
          }
        } else if (other.adPlatformId != null) {
          return false;
        }

        if (this.channelId != null) {
          if (!this.channelId.equals(other.channelId)) {
            return false;
          }
        } else if (other.channelId != null) {
          return false;
        }

        if (this.accountId != null) {
          if (!this.accountId.equals(other.accountId)) {
            return false;
          }
        } else if (other.accountId != null) {
          return false;
        }

        if (this.clickId != null) {
          if (!this.clickId.equals(other.clickId)) {
            return false;
          }
        } else if (other.clickId != null) {
          return false;
        }

        return true;
      }
    }

    /**
     * Example: with every field null except clickId = "a", the earlier terms stay 0 and the last
     * step adds "a".hashCode() = 97, so the result is 97.
     */
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.landingPageId != null ? this.landingPageId.hashCode() : 0);
      result = result * 31 + (this.landingPageTitle != null ? this.landingPageTitle.hashCode() : 0);
      result = result * 31 + (this.landingPageUrl != null ? this.landingPageUrl.hashCode() : 0);
      result = result * 31 + (this.adPlatformId != null ? this.adPlatformId.hashCode() : 0);
      result = result * 31 + (this.channelId != null ? this.channelId.hashCode() : 0);
      result = result * 31 + (this.accountId != null ? this.accountId.hashCode() : 0);
      result = result * 31 + (this.clickId != null ? this.clickId.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Envelope with an error number, tip text, timestamp and an optional result object; equals
   * checks errNo and ts before the reference fields.
   */
  @RpcKeep
  public static final class TradeV1SendCouponAndPayOrderResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("err_no")
    public int errNo;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("err_tips")
    public String errTips;

    @RpcFieldTag(
        Wb = 3
    )
    public long ts;

    @RpcFieldTag(
        Wb = 4
    )
    public Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrder data;

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrderResponse)) {
        return super.equals(o);
      } else {
        Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrderResponse other = (Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrderResponse)o;
        if (this.errNo != other.errNo) {
          return false;
        } else {
          if (this.errTips != null) {
            if (!this.errTips.equals(other.errTips)) {
              return false;
            }
          } else if (other.errTips != null) {
            return false;
          }

          if (this.ts != other.ts) {
            return false;
          } else {
            if (this.data != null) {
              if (!this.data.equals(other.data)) {
                return false;
              }
            } else if (other.data != null) {
              return false;
            }

            return true;
          }
        }
      }
    }

    public int hashCode() {
      int result = 0;
      result = result * 31 + this.errNo;
      result = result * 31 + (this.errTips != null ? this.errTips.hashCode() : 0);
      // Folds the long into an int by XOR-ing its high and low halves, the same value
      // Long.hashCode gives. Example: ts = 4294967297 (2^32 + 1) gives (2^32 + 1) ^ 1 = 2^32,
      // which casts to 0.
      result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
      result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Result payload with two opaque strings that this code never parses; both may be null.
   */
  @RpcKeep
  public static final class TradeV1SendCouponAndPayOrder implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        Wb = 1
    )
    @SerializedName("order_id")
    public String orderId;

    @RpcFieldTag(
        Wb = 2
    )
    @SerializedName("pay_param")
    public String payParam;

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      } else if (!(o instanceof Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrder)) {
        return super.equals(o);
      } else {
        Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrder other = (Pb_EfApiTradeV1UgPayOrder.TradeV1SendCouponAndPayOrder)o;
        if (this.orderId != null) {
          if (!this.orderId.equals(other.orderId)) {
            return false;
          }
        } else if (other.orderId != null) {
          return false;
        }

        if (this.payParam != null) {
          if (!this.payParam.equals(other.payParam)) {
            return false;
          }
        } else if (other.payParam != null) {
          return false;
        }

        return true;
      }
    }

    /**
     * Example: orderId null and payParam "a" give 0 × 31 + 97 = 97, while both null give 0.
     */
    public int hashCode() {
      int result = 0;
      result = result * 31 + (this.orderId != null ? this.orderId.hashCode() : 0);
      result = result * 31 + (this.payParam != null ? this.payParam.hashCode() : 0);
      return result;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
