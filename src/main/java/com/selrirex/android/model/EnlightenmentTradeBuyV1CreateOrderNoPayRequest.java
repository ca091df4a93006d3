/*
 * Carries the parameters of a create-order-without-pay request: a goods id plus the BizCommonParam
 * and AgwCommonParam objects, each mapped by Gson to its annotated JSON key. equals(Object)
 * narrows to the typed equals, which compares the three fields in declaration order. A field
 * missing on one side only makes the requests differ. hashCode mixes the same fields in the same
 * order, so requests that compare equal hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1CreateOrderNoPayRequest implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("goods_id")
    public String goodsId;
    /**
     * The two common-parameter keys are capitalized, unlike goods_id, and must match the JSON
     * exactly as written.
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

        // Instances of this class or a subclass go to the typed overload; null and other types are
        // unequal.
        if (o instanceof EnlightenmentTradeBuyV1CreateOrderNoPayRequest)
            return equals((EnlightenmentTradeBuyV1CreateOrderNoPayRequest) o);
        return false;
    }

    /**
     * A null argument is unequal, and the same reference is equal without any field being read.
     */
    public boolean equals(EnlightenmentTradeBuyV1CreateOrderNoPayRequest that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean isset_goodsId = this.isSetGoodsId();
        boolean isset_goodsId1 = that.isSetGoodsId();
        // Both null is a match and one null is a mismatch. Otherwise String.equals decides, so ""
        // and null are unequal.
        if (isset_goodsId || isset_goodsId1) {
            if (!(isset_goodsId && isset_goodsId1)) {
                return false;
            }

            if (!goodsId.equals(that.goodsId)) {
                return false;
            }
        }

        boolean isset_bizCommonParam = this.isSetBizCommonParam();
        boolean isset_bizCommonParam1 = that.isSetBizCommonParam();
        if (isset_bizCommonParam || isset_bizCommonParam1) {
            if (!(isset_bizCommonParam && isset_bizCommonParam1)) {
                return false;
            }

            // Defers to the nested types' own equals for the two parameter objects.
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

        // Each field adds 131071 if set or 524287 if null, then its hash only when set, wrapping
        // on int overflow. With goodsId null, the first step gives 1*8191+524287 = 532478.
        result = result * 8191 + ((isSetGoodsId()) ? 131071 : 524287);
        if (isSetGoodsId())
            result = result * 8191 + goodsId.hashCode();

        result = result * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            result = result * 8191 + bizCommonParam.hashCode();

        result = result * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            result = result * 8191 + agwCommonParam.hashCode();

        return result;
    }

    /**
     * Set means non-null; equals and hashCode call these before reading a field's value.
     */
    public boolean isSetGoodsId() {
        return this.goodsId != null;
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
