/*
 * Carries the pay call's request: an order id, a pay-way code, an open id, a return URL and the
 * two shared parameter objects BizCommonParam and AgwCommonParam, each mapped to a JSON key by
 * @SerializedName. equals checks the fields in a fixed order (orderId, payWay, openId, returnUrl,
 * bizCommonParam, agwCommonParam) and returns false at the first mismatch. hashCode mixes them in
 * that same order. Reference fields count as absent when null; payWay, an int, is always compared.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1PayRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("open_id")
    public String openId;
    @SerializedName("return_url")
    public String returnUrl;
    @SerializedName("BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("AgwCommonParam")
    public AgwCommonParam agwCommonParam;
    /**
     * Primitive, so there is no isSet method for it; an unassigned payWay reads as 0 and matches
     * another 0.
     */
    @SerializedName("pay_way")
    public int payWay;


    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof EnlightenmentTradeBuyV1PayRequest) {
            return equals((EnlightenmentTradeBuyV1PayRequest) that);
        }
        return false;
    }

    /**
     * Typed overload that equals(Object) forwards to after its instanceof check; calling it
     * directly skips that check and still returns false on null.
     */
    public boolean equals(EnlightenmentTradeBuyV1PayRequest other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }

        boolean this_present_OrderId = isSetOrderId();
        boolean other_present_OrderId = other.isSetOrderId();
        // Every reference field follows the same rule: both null passes, exactly one null fails,
        // and both set defers to that type's equals.
        if ((this_present_OrderId || other_present_OrderId) && !(this_present_OrderId && other_present_OrderId && this.orderId.equals(other.orderId))) {
            return false;
        }

        // payWay is compared right after orderId, matching the place where hashCode mixes it in.
        boolean islPayWay = this.payWay == other.payWay;
        if (!islPayWay) {
            return false;
        }

        boolean this_present_OpenId = isSetOpenId();
        boolean other_present_OpenId = other.isSetOpenId();
        if ((this_present_OpenId || other_present_OpenId) && !(this_present_OpenId && other_present_OpenId && this.openId.equals(other.openId))) {
            return false;
        }

        boolean this_present_ReturnUrl = isSetReturnUrl();
        boolean other_present_ReturnUrl = other.isSetReturnUrl();
        if ((this_present_ReturnUrl || other_present_ReturnUrl) && !(this_present_ReturnUrl && other_present_ReturnUrl && this.returnUrl.equals(other.returnUrl))) {
            return false;
        }

        boolean this_present_BizCommonParam = isSetBizCommonParam();
        boolean other_present_BizCommonParam = other.isSetBizCommonParam();
        if ((this_present_BizCommonParam || other_present_BizCommonParam) && !(this_present_BizCommonParam && other_present_BizCommonParam && this.bizCommonParam.equals(other.bizCommonParam))) {
            return false;
        }

        boolean this_present_AgwCommonParam = isSetAgwCommonParam();
        boolean other_present_AgwCommonParam = other.isSetAgwCommonParam();
        if ((this_present_AgwCommonParam || other_present_AgwCommonParam) && !(this_present_AgwCommonParam && other_present_AgwCommonParam && this.agwCommonParam.equals(other.agwCommonParam))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Starts as 8191 plus the orderId marker. Every later field multiplies the running value
        // by 8191 and adds its marker and hash, with int overflow wrapping silently.
        int hashCode = (isSetOrderId() ? 131071 : 524287) + 8191;
        if (isSetOrderId()) {
            hashCode = (hashCode * 8191) + this.orderId.hashCode();
        }

        // payWay is added raw with no marker, since an int has no absent state. Example with
        // orderId null: the value so far is 532478, then 532478 * 8191 + payWay, multiplied by
        // 8191 again before openId's marker is added.
        int hashCode2 = (((hashCode * 8191) + this.payWay) * 8191) + (isSetOpenId() ? 131071 : 524287);
        if (isSetOpenId()) {
            hashCode2 = (hashCode2 * 8191) + this.openId.hashCode();
        }

        int hashCode3 = (hashCode2 * 8191) + (isSetReturnUrl() ? 131071 : 524287);
        if (isSetReturnUrl()) {
            hashCode3 = (hashCode3 * 8191) + this.returnUrl.hashCode();
        }

        int hashCode4 = (hashCode3 * 8191) + (isSetBizCommonParam() ? 131071 : 524287);
        if (isSetBizCommonParam()) {
            hashCode4 = (hashCode4 * 8191) + this.bizCommonParam.hashCode();
        }

        // agwCommonParam comes last in both methods, so its hash only shifts the low end of the
        // result.
        int hashCode5 = (hashCode4 * 8191) + (isSetAgwCommonParam() ? 131071 : 524287);
        if (isSetAgwCommonParam()) {
            hashCode5 = (hashCode5 * 8191) + this.agwCommonParam.hashCode();
        }

        return hashCode5;
    }

    public boolean isSetOrderId() {
        return this.orderId != null;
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

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
