/*
 * Carries the parameters of a create-order-and-pay request: goods and coupon ids, an amount and
 * pay way as ints, an open id, a return URL, a biz id and two shared parameter objects. Gson maps
 * each field to its annotated JSON key. equals and hashCode visit the fields in the same order.
 * Both treat a null reference field as absent and take the three int fields by value, so requests
 * that compare equal always produce the same hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1CreateOrderAndPayRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("coupon_id")
    public String couponId;
    /**
     * Gson key pay_amount. As a primitive int it defaults to 0 when never assigned and has no
     * isSet method, so 0 is compared and hashed like any other value.
     */
    @SerializedName("pay_amount")
    public int payAmount;
    @SerializedName("pay_way")
    public int payWay;
    @SerializedName("open_id")
    public String openId;
    @SerializedName("return_url")
    public String returnUrl;
    @SerializedName("biz_id")
    public int bizId;
    /**
     * These two keys are capitalized, unlike the snake_case keys above, and must stay exactly as
     * written to match the JSON.
     */
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Narrows to the typed overload for instances of this class; a null or an object of any
        // other type is unequal.
        if (o instanceof EnlightenmentTradeBuyV1CreateOrderAndPayRequest)
            return equals((EnlightenmentTradeBuyV1CreateOrderAndPayRequest) o);
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1CreateOrderAndPayRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean isset_goodsId = this.isSetGoodsId();
        boolean isset_goodsId1 = that.isSetGoodsId();
        // Null on both sides counts as a match, and null on one side only makes the requests
        // unequal. Otherwise String.equals decides, so an empty goodsId differs from a missing
        // one.
        if (isset_goodsId || isset_goodsId1) {
            if (!(isset_goodsId && isset_goodsId1)) {
                return false;
            }

            if (!goodsId.equals(that.goodsId)) {
                return false;
            }
        }

        boolean isset_couponId = this.isSetCouponId();
        boolean isset_couponId1 = that.isSetCouponId();
        if (isset_couponId || isset_couponId1) {
            if (!(isset_couponId && isset_couponId1)) {
                return false;
            }

            if (!couponId.equals(that.couponId)) {
                return false;
            }
        }

        // Int fields need no presence check and are compared directly, in the same position they
        // take in hashCode.
        if (payAmount != that.payAmount) {
            return false;
        }

        if (payWay != that.payWay) {
            return false;
        }

        boolean isset_openId = this.isSetOpenId();
        boolean isset_openId1 = that.isSetOpenId();
        if (isset_openId || isset_openId1) {
            if (!(isset_openId && isset_openId1)) {
                return false;
            }

            if (!openId.equals(that.openId)) {
                return false;
            }
        }

        boolean isset_returnUrl = this.isSetReturnUrl();
        boolean isset_returnUrl1 = that.isSetReturnUrl();
        if (isset_returnUrl || isset_returnUrl1) {
            if (!(isset_returnUrl && isset_returnUrl1)) {
                return false;
            }

            if (!returnUrl.equals(that.returnUrl)) {
                return false;
            }
        }

        // bizId is compared after returnUrl and before the parameter objects, the order hashCode
        // also uses.
        if (bizId != that.bizId) {
            return false;
        }

        boolean isset_bizCommonParam = this.isSetBizCommonParam();
        boolean isset_bizCommonParam1 = that.isSetBizCommonParam();
        if (isset_bizCommonParam || isset_bizCommonParam1) {
            if (!(isset_bizCommonParam && isset_bizCommonParam1)) {
                return false;
            }

            // Equality of the nested parameter objects is left to BizCommonParam.equals and
            // AgwCommonParam.equals.
            if (!bizCommonParam.equals(that.bizCommonParam)) {
                return false;
            }
        }

        boolean isset_agwCommonParam = this.isSetAgwCommonParam();
        boolean isset_agwCommonParam1 = that.isSetAgwCommonParam();
        if (isset_agwCommonParam || isset_agwCommonParam1) {
            if (!(isset_agwCommonParam && isset_agwCommonParam1)) {
                return false;
            }

            if (!agwCommonParam.equals(that.agwCommonParam)) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        int result = 1;

        // Each reference field adds a presence marker, 131071 if set and 524287 if null, then adds
        // its hash only when set; the int wraps silently on overflow. With goodsId null, the first
        // step gives 1*8191+524287 = 532478.
        result = result * 8191 + ((isSetGoodsId()) ? 131071 : 524287);
        if (isSetGoodsId())
            result = result * 8191 + goodsId.hashCode();

        result = result * 8191 + ((isSetCouponId()) ? 131071 : 524287);
        if (isSetCouponId())
            result = result * 8191 + couponId.hashCode();

        // Int fields are added by raw value with no marker, matching their direct comparison in
        // equals.
        result = result * 8191 + payAmount;

        result = result * 8191 + payWay;

        result = result * 8191 + ((isSetOpenId()) ? 131071 : 524287);
        if (isSetOpenId())
            result = result * 8191 + openId.hashCode();

        result = result * 8191 + ((isSetReturnUrl()) ? 131071 : 524287);
        if (isSetReturnUrl())
            result = result * 8191 + returnUrl.hashCode();

        result = result * 8191 + bizId;

        result = result * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            result = result * 8191 + bizCommonParam.hashCode();

        result = result * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            result = result * 8191 + agwCommonParam.hashCode();

        return result;
    }

    /**
     * Set means non-null; the isSet methods decide whether equals and hashCode look at a reference
     * field's value at all.
     */
    public boolean isSetGoodsId() {
        return this.goodsId != null;
    }


    public boolean isSetCouponId() {
        return this.couponId != null;
    }


    public boolean isSetOpenId() {
        return this.openId != null;
    }


    public boolean isSetReturnUrl() {
        return this.returnUrl != null;
    }


    public boolean isSetBizCommonParam() {
        return this.bizCommonParam != null;
    }


    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
