/*
 * Forms the request for looking up event-tracing data by order: an order id string under the
 * order_id key, plus BizCommonParam and AgwCommonParam objects under keys spelled exactly like
 * their type names. All three fields are references, and equals and hashCode treat each null as
 * absent through the isSet methods, visiting them in the order orderId, bizCommonParam,
 * agwCommonParam. Nothing here fills in or checks the fields; callers assign the public fields
 * directly.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1GetEventTracingByOrderIdRequest implements Serializable {

    private final static long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName(value = "order_id")
    public String orderId;
    /**
     * These JSON keys are capitalised to match the type names, unlike the snake_case order_id key,
     * and renaming them changes the keys the serialized request carries.
     */
    @SerializedName(value = "BizCommonParam")
    public BizCommonParam bizCommonParam;
    @SerializedName(value = "AgwCommonParam")
    public AgwCommonParam agwCommonParam;

    public EnlightenmentTradeBuyV1GetEventTracingByOrderIdRequest() {
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof EnlightenmentTradeBuyV1GetEventTracingByOrderIdRequest) {
            return this.equals((EnlightenmentTradeBuyV1GetEventTracingByOrderIdRequest) _that);
        }
        return false;
    }

    /**
     * Compares field by field and returns false at the first mismatch, reaching true only when all
     * three fields agree in both presence and value.
     */
    public boolean equals(EnlightenmentTradeBuyV1GetEventTracingByOrderIdRequest _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // A request whose orderId is null equals only another request whose orderId is also null.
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
        boolean this_present_bizCommonParam = true && this.isSetBizCommonParam();
        boolean that_present_bizCommonParam = true && _that.isSetBizCommonParam();
        if (this_present_bizCommonParam || that_present_bizCommonParam) {
            if (!(this_present_bizCommonParam && that_present_bizCommonParam)) {
                return false;
            }
            // Equality of the common-parameter objects is whatever BizCommonParam.equals decides,
            // and AgwCommonParam.equals plays the same role below.
            if (!this.bizCommonParam.equals(_that.bizCommonParam)) {
                return false;
            }
        }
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
     * Visits the fields in the same order as equals, so a field added to one method needs the same
     * presence handling in the other, or equal requests could hash differently.
     */
    public int hashCode() {
        int hashCode = 1;

        // Each reference field adds 131071 when set or 524287 when null, then its own hash if it
        // is set; with all three null, the result is 1 put through three rounds of
        // multiply-by-8191-and-add-524287, wrapping in int.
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
     * This null check is the single definition of presence shared by equals and hashCode.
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
