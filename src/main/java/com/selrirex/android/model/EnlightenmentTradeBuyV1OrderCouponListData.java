/*
 * Holds a list of coupons read from coupon_list and an EventTracing object read from
 * event_tracing. The typed equals compares the list and then the tracing object, each after a
 * presence check in which null means absent. hashCode adds a presence marker for each field and,
 * when the field is set, that field's own hash.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EnlightenmentTradeBuyV1OrderCouponListData implements Serializable {

    private final static long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Coupon order matters, since List.equals and List.hashCode both depend on element order.
     */
    @SerializedName(value = "coupon_list")
    public List<Coupon> couponList;
    /**
     * Both fields may be null; equals and hashCode treat null as absent rather than failing.
     */
    @SerializedName(value = "event_tracing")
    public EventTracing eventTracing;

    public EnlightenmentTradeBuyV1OrderCouponListData() {
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof EnlightenmentTradeBuyV1OrderCouponListData) {
            return this.equals((EnlightenmentTradeBuyV1OrderCouponListData) _that);
        }
        return false;
    }

    /**
     * Returns false when either field is set on only one side or differs in value, and true when
     * both fields match.
     */
    public boolean equals(EnlightenmentTradeBuyV1OrderCouponListData _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // A null list and an empty list are treated as different, since only null counts as
        // absent.
        boolean this_present_couponList = true && this.isSetCouponList();
        boolean that_present_couponList = true && _that.isSetCouponList();
        if (this_present_couponList || that_present_couponList) {
            if (!(this_present_couponList && that_present_couponList)) {
                return false;
            }
            // Each element is compared with Coupon.equals in order, so lists of unequal length
            // never match.
            if (!this.couponList.equals(_that.couponList)) {
                return false;
            }
        }
        boolean this_present_eventTracing = true && this.isSetEventTracing();
        boolean that_present_eventTracing = true && _that.isSetEventTracing();
        if (this_present_eventTracing || that_present_eventTracing) {
            if (!(this_present_eventTracing && that_present_eventTracing)) {
                return false;
            }
            if (!this.eventTracing.equals(_that.eventTracing)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Visits couponList and then eventTracing, the same order as equals.
     */
    public int hashCode() {
        int hashCode = 1;

        // With both fields null, the result is (1*8191+524287)*8191+524287, which wraps in int
        // arithmetic to 67084289.
        hashCode = hashCode * 8191 + ((isSetCouponList()) ? 131071 : 524287);
        if (isSetCouponList())
            hashCode = hashCode * 8191 + couponList.hashCode();

        hashCode = hashCode * 8191 + ((isSetEventTracing()) ? 131071 : 524287);
        if (isSetEventTracing())
            hashCode = hashCode * 8191 + eventTracing.hashCode();

        return hashCode;
    }

    /**
     * Returns true for an empty list, since only a null reference counts as unset.
     */
    public boolean isSetCouponList() {
        return this.couponList != null;
    }

    public boolean isSetEventTracing() {
        return this.eventTracing != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
