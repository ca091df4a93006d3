/*
 * Holds the result of a create-order-and-pay call: an order id, a pay parameter string and an
 * EventTracing object, each mapped by Gson to a snake_case JSON key. equals and hashCode both
 * treat a null field as absent. equals(Object) narrows to the typed equals, which walks the fields
 * in declaration order. hashCode mixes the same fields in the same order, so objects that compare
 * equal hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1CreateOrderAndPayData implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Gson reads and writes this field under the key order_id, so the JSON shape follows the
     * annotation rather than the Java field name.
     */
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("pay_param")
    public String payParam;
    @SerializedName("event_tracing")
    public EventTracing eventTracing;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Only instances of this class or a subclass reach the field-by-field comparison; anything
        // else is unequal.
        if (o instanceof EnlightenmentTradeBuyV1CreateOrderAndPayData)
            return equals((EnlightenmentTradeBuyV1CreateOrderAndPayData) o);
        return false;
    }

    /**
     * Typed overload that does the real comparison: a null argument is unequal, and the same
     * reference is equal without looking at any field.
     */
    public boolean equals(EnlightenmentTradeBuyV1CreateOrderAndPayData that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean isset_orderId = this.isSetOrderId();
        boolean isset_orderId1 = that.isSetOrderId();
        // A field matches when both sides are null, or when both are non-null and equal; if only
        // one side is set the objects differ. An empty string counts as set, so "" and null are
        // unequal.
        if (isset_orderId || isset_orderId1) {
            if (!(isset_orderId && isset_orderId1)) {
                return false;
            }

            if (!orderId.equals(that.orderId)) {
                return false;
            }
        }

        boolean isset_payParam = this.isSetPayParam();
        boolean isset_payParam1 = that.isSetPayParam();
        if (isset_payParam || isset_payParam1) {
            if (!(isset_payParam && isset_payParam1)) {
                return false;
            }

            if (!payParam.equals(that.payParam)) {
                return false;
            }
        }

        boolean isset_eventTracing = this.isSetEventTracing();
        boolean isset_eventTracing1 = that.isSetEventTracing();
        if (isset_eventTracing || isset_eventTracing1) {
            if (!(isset_eventTracing && isset_eventTracing1)) {
                return false;
            }

            // Defers to EventTracing.equals, so the outcome for this field depends on how that
            // type defines equality.
            if (!eventTracing.equals(that.eventTracing)) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        int result = 1;

        // Each field adds a presence marker, 131071 when set and 524287 when null, then adds its
        // own hash only when set, in wrapping int arithmetic. With orderId null, the first step
        // gives 1*8191+524287 = 532478.
        result = result * 8191 + ((isSetOrderId()) ? 131071 : 524287);
        if (isSetOrderId())
            result = result * 8191 + orderId.hashCode();

        result = result * 8191 + ((isSetPayParam()) ? 131071 : 524287);
        if (isSetPayParam())
            result = result * 8191 + payParam.hashCode();

        result = result * 8191 + ((isSetEventTracing()) ? 131071 : 524287);
        if (isSetEventTracing())
            result = result * 8191 + eventTracing.hashCode();

        return result;
    }

    /**
     * Set means non-null, and an empty orderId still counts as set; equals and hashCode both rely
     * on this test.
     */
    public boolean isSetOrderId() {
        return this.orderId != null;
    }


    public boolean isSetPayParam() {
        return this.payParam != null;
    }


    public boolean isSetEventTracing() {
        return this.eventTracing != null;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
