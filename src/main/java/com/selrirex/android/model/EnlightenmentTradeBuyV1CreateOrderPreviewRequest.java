/*
 * Carries the parameters of a create-order preview request: a goods id, a coupon id, an int
 * autoSelectCoupon flag and the two shared parameter objects. Gson maps each field to its
 * annotated JSON key. equals and hashCode visit goodsId, couponId, autoSelectCoupon,
 * bizCommonParam and agwCommonParam in that order, which differs from the declaration order. A
 * null reference field counts as absent in both methods.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1CreateOrderPreviewRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("coupon_id")
    public String couponId;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    /**
     * Gson key auto_select_coupon. It is a primitive int defaulting to 0, compared and hashed by
     * value with no isSet method.
     */
    @SerializedName("auto_select_coupon")
    public int autoSelectCoupon;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Instances of this class or a subclass reach the typed overload; null and other types are
        // unequal.
        if (o instanceof EnlightenmentTradeBuyV1CreateOrderPreviewRequest)
            return equals((EnlightenmentTradeBuyV1CreateOrderPreviewRequest) o);
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1CreateOrderPreviewRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean isset_goodsId = this.isSetGoodsId();
        boolean isset_goodsId1 = that.isSetGoodsId();
        // Both null is a match and one null is a mismatch. Otherwise String.equals decides, so an
        // empty goodsId is not a missing one.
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

        // autoSelectCoupon is checked here, between couponId and bizCommonParam, the same position
        // it takes in hashCode.
        if (autoSelectCoupon != that.autoSelectCoupon) {
            return false;
        }

        boolean isset_bizCommonParam = this.isSetBizCommonParam();
        boolean isset_bizCommonParam1 = that.isSetBizCommonParam();
        if (isset_bizCommonParam || isset_bizCommonParam1) {
            if (!(isset_bizCommonParam && isset_bizCommonParam1)) {
                return false;
            }

            // Equality of the nested parameter objects is left to their own equals methods.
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

        // Each reference field adds 131071 if set or 524287 if null, then its hash only when set,
        // wrapping on overflow. With goodsId null, the first step gives 1*8191+524287 = 532478.
        result = result * 8191 + ((isSetGoodsId()) ? 131071 : 524287);
        if (isSetGoodsId())
            result = result * 8191 + goodsId.hashCode();

        result = result * 8191 + ((isSetCouponId()) ? 131071 : 524287);
        if (isSetCouponId())
            result = result * 8191 + couponId.hashCode();

        // The int flag is added by raw value with no marker, matching its direct comparison in
        // equals.
        result = result * 8191 + autoSelectCoupon;

        result = result * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            result = result * 8191 + bizCommonParam.hashCode();

        result = result * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            result = result * 8191 + agwCommonParam.hashCode();

        return result;
    }

    /**
     * Set means non-null; an empty goodsId still counts as set.
     */
    public boolean isSetGoodsId() {
        return this.goodsId != null;
    }


    public boolean isSetCouponId() {
        return this.couponId != null;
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
