/*
 * Carries the request for an order's coupon list: a goods id and a shared AgwCommonParam object,
 * mapped to JSON keys by Gson's @SerializedName. Both fields are public and nullable, and the
 * isSet methods treat null as absent. equals and hashCode are built on those same checks and take
 * goodsId first and agwCommonParam second, so the two methods agree field by field.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1OrderCouponListRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized before
     * the change fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    @SerializedName("goods_id")
    public String goodsId;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentTradeBuyV1OrderCouponListRequest) {
            return equals((EnlightenmentTradeBuyV1OrderCouponListRequest) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1OrderCouponListRequest enlightenmentTradeBuyV1OrderCouponListRequest) {
        if (enlightenmentTradeBuyV1OrderCouponListRequest == null) {
            return false;
        }
        if (this == enlightenmentTradeBuyV1OrderCouponListRequest) {
            return true;
        }
        boolean setGoodsId = isSetGoodsId();
        boolean otherSetGoodsId = enlightenmentTradeBuyV1OrderCouponListRequest.isSetGoodsId();
        // Fails when exactly one side has a goods id, or both have one and the strings differ; two
        // nulls count as a match, and an empty string counts as set, so it differs from null.
        if ((setGoodsId || otherSetGoodsId) && !(setGoodsId && otherSetGoodsId && this.goodsId.equals(enlightenmentTradeBuyV1OrderCouponListRequest.goodsId))) {
            return false;
        }
        boolean setAgwCommonParam = isSetAgwCommonParam();
        boolean otherSetAgwCommonParam = enlightenmentTradeBuyV1OrderCouponListRequest.isSetAgwCommonParam();
        return (!(setAgwCommonParam || otherSetAgwCommonParam) || (setAgwCommonParam && otherSetAgwCommonParam && this.agwCommonParam.equals(enlightenmentTradeBuyV1OrderCouponListRequest.agwCommonParam)));
    }

    public int hashCode() {
        // Each field adds 131071 when present or 524287 when absent, then its own hash if present,
        // and every step multiplies by 8191 with int overflow wrapping. Example, both fields null:
        // 524287 + 8191 = 532478, then 532478 * 8191 + 524287 wraps to 67084289.
        int i = (isSetGoodsId() ? 131071 : 524287) + 8191;
        if (isSetGoodsId()) {
            i = (i * 8191) + this.goodsId.hashCode();
        }
        int i2 = (i * 8191) + (isSetAgwCommonParam() ? 131071 : 524287);
        return isSetAgwCommonParam() ? (i2 * 8191) + this.agwCommonParam.hashCode() : i2;
    }

    public boolean isSetGoodsId() {
        return this.goodsId != null;
    }

    public boolean isSetAgwCommonParam() {
        return this.agwCommonParam != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
