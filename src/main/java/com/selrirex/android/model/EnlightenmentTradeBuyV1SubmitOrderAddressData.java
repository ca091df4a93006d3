/*
 * Wraps the payload of the submit-order-address reply, which carries only an EventTracing object
 * under the event_tracing key. Equality and hashing depend only on whether that object is null
 * and, if it is not, on its own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1SubmitOrderAddressData implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Fixed stream version for Java serialization; changing it breaks reading instances serialized
     * before the change.
     */
    private static final long serialVersionUID = 0;
    @SerializedName("event_tracing")
    public EventTracing eventTracing;

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof EnlightenmentTradeBuyV1SubmitOrderAddressData) {
            return equals((EnlightenmentTradeBuyV1SubmitOrderAddressData) that);
        }
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1SubmitOrderAddressData other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }

        boolean this_present_EventTracing = isSetEventTracing();
        boolean other_present_EventTracing = other.isSetEventTracing();
        // Two instances with null tracing are equal; one null and one set are not.
        if ((this_present_EventTracing || other_present_EventTracing) && !(this_present_EventTracing && other_present_EventTracing && this.eventTracing.equals(other.eventTracing))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // With no tracing the hash is fixed at 8191 + 524287 = 532478. With tracing it is (8191 +
        // 131071) * 8191 + eventTracing.hashCode(), that is 1140695042 plus the tracing hash,
        // wrapping on overflow.
        int hashCode = 8191 + (isSetEventTracing() ? 131071 : 524287);
        if (isSetEventTracing()) {
            hashCode = (hashCode * 8191) + this.eventTracing.hashCode();
        }

        return hashCode;
    }

    public boolean isSetEventTracing() {
        return this.eventTracing != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
