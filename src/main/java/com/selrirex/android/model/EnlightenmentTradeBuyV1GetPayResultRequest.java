/*
 * Forms the request for a payment-result query with the same shape as the event-tracing request
 * above: an order id under order_id and the two common-parameter objects under their capitalised
 * keys. The typed equals checks orderId, bizCommonParam and agwCommonParam in that order, with
 * null on both sides as a match and null on one side as a mismatch. hashCode mixes the same three
 * fields in the same order through the shared isSet tests.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1GetPayResultRequest implements Serializable {

    private final static long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Gson reads and writes this field under order_id, so renaming the Java field leaves the JSON
     * key unchanged.
     */
    @SerializedName(value = "order_id")
    public String orderId;
    /**
     * Both common-parameter keys are spelled like the type names, and they must match the server's
     * keys exactly for Gson to map them.
     */
    @SerializedName(value = "BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName(value = "AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public EnlightenmentTradeBuyV1GetPayResultRequest() {
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof EnlightenmentTradeBuyV1GetPayResultRequest) {
            return this.equals((EnlightenmentTradeBuyV1GetPayResultRequest) _that);
        }
        return false;
    }

    /**
     * Short-circuits on null and on identity, then fails fast at the first field that differs in
     * presence or value.
     */
    public boolean equals(EnlightenmentTradeBuyV1GetPayResultRequest _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // Two requests that both lack an order id can still be equal if their common parameters
        // match.
        boolean this_present_orderId = true && this.isSetOrderId();
        boolean that_present_orderId = true && _that.isSetOrderId();
        if (this_present_orderId || that_present_orderId) {
            if (!(this_present_orderId && that_present_orderId)) {
                return false;
            }
            if (!this.orderId.equals(_that.orderId)) {
                return false;
            }
        }
        // bizCommonParam is compared by its own equals method, so any field that BizCommonParam
        // leaves out of its equals also drops out here.
        boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = true && _that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam)) {
                return false;
            }
            if (!this.bizCommonParam.equals(_that.bizCommonParam)) {
                return false;
            }
        }
        // agwCommonParam follows the same absent-or-equal rule as the other two fields.
        boolean this_present_agwCommonParam = true && this.isSetAgwCommonParam();
        boolean that_present_agwCommonParam = true && _that.isSetAgwCommonParam();
        if (this_present_agwCommonParam || that_present_agwCommonParam) {
            if (!(this_present_agwCommonParam && that_present_agwCommonParam)) {
                return false;
            }
            if (!this.agwCommonParam.equals(_that.agwCommonParam)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each field contributes a marker of 131071 if it is present or 524287 if it is null, then its
     * own hash when present, with the running value multiplied by 8191 before each addition.
     */
    public int hashCode() {
        int hashCode = 1;

        // An orderId of "1" adds 131071 and then "1".hashCode(), which is 49, giving
        // (1*8191+131071)*8191+49 in wrapping int arithmetic.
        hashCode = hashCode * 8191 + ((isSetOrderId()) ? 131071 : 524287);
        if (isSetOrderId())
            hashCode = hashCode * 8191 + orderId.hashCode();

        hashCode = hashCode * 8191 + ((isSetBizCommonParam()) ? 131071 : 524287);
        if (isSetBizCommonParam())
            hashCode = hashCode * 8191 + bizCommonParam.hashCode();

        hashCode = hashCode * 8191 + ((isSetAgwCommonParam()) ? 131071 : 524287);
        if (isSetAgwCommonParam())
            hashCode = hashCode * 8191 + agwCommonParam.hashCode();

        return hashCode;
    }

    /**
     * Shared by equals and hashCode, so treating a value other than null as absent would mean
     * changing this method alone.
     */
    public boolean isSetOrderId() {
        return this.orderId != null;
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
