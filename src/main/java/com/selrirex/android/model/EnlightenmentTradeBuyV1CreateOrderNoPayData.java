/*
 * Holds the result of a create-order-without-pay call: pop-up text, an order id and an
 * EventTracing object, each mapped by Gson to a snake_case JSON key. equals and hashCode both
 * treat a null field as absent. equals(Object) narrows to the typed equals, which checks
 * popUpInfo, orderId and eventTracing in order. hashCode mixes the same three fields in the same
 * order, so equal objects hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1CreateOrderNoPayData implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Gson key pop_up_info; the value is kept as a plain string, with no parsing in this class.
     */
    @SerializedName("pop_up_info")
    public String popUpInfo;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("event_tracing")
    public EventTracing eventTracing;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Only instances of this class or a subclass are compared field by field; null and other
        // types are unequal.
        if (o instanceof EnlightenmentTradeBuyV1CreateOrderNoPayData)
            return equals((EnlightenmentTradeBuyV1CreateOrderNoPayData) o);
        return false;
    }

    /**
     * A null argument is unequal, and the same reference is equal at once, skipping the field
     * checks.
     */
    public boolean equals(EnlightenmentTradeBuyV1CreateOrderNoPayData that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean isset_popUpInfo = this.isSetPopUpInfo();
        boolean isset_popUpInfo1 = that.isSetPopUpInfo();
        // Both null is a match and one null is a mismatch. Otherwise String.equals decides, so an
        // empty popUpInfo is not the same as a missing one.
        if (isset_popUpInfo || isset_popUpInfo1) {
            if (!(isset_popUpInfo && isset_popUpInfo1)) {
                return false;
            }

            if (!popUpInfo.equals(that.popUpInfo)) {
                return false;
            }
        }

        boolean isset_orderId = this.isSetOrderId();
        boolean isset_orderId1 = that.isSetOrderId();
        if (isset_orderId || isset_orderId1) {
            if (!(isset_orderId && isset_orderId1)) {
                return false;
            }

            if (!orderId.equals(that.orderId)) {
                return false;
            }
        }

        boolean isset_eventTracing = this.isSetEventTracing();
        boolean isset_eventTracing1 = that.isSetEventTracing();
        if (isset_eventTracing || isset_eventTracing1) {
            if (!(isset_eventTracing && isset_eventTracing1)) {
                return false;
            }

            // Equality of the tracing object is left to EventTracing.equals.
            if (!eventTracing.equals(that.eventTracing)) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        int result = 1;

        // Each field adds 131071 if set or 524287 if null, then its hash only when set, in
        // wrapping int arithmetic. With popUpInfo null, the first step gives 1*8191+524287 =
        // 532478.
        result = result * 8191 + ((isSetPopUpInfo()) ? 131071 : 524287);
        if (isSetPopUpInfo())
            result = result * 8191 + popUpInfo.hashCode();

        result = result * 8191 + ((isSetOrderId()) ? 131071 : 524287);
        if (isSetOrderId())
            result = result * 8191 + orderId.hashCode();

        result = result * 8191 + ((isSetEventTracing()) ? 131071 : 524287);
        if (isSetEventTracing())
            result = result * 8191 + eventTracing.hashCode();

        return result;
    }

    /**
     * Set means non-null, so an empty string still counts as set for equals and hashCode.
     */
    public boolean isSetPopUpInfo() {
        return this.popUpInfo != null;
    }


    public boolean isSetOrderId() {
        return this.orderId != null;
    }


    public boolean isSetEventTracing() {
        return this.eventTracing != null;
    }


    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
