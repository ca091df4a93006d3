/*
 * Holds the payload returned by the pay call: a pay parameter string and an EventTracing object,
 * both nullable and keyed by pay_param and event_tracing in JSON. Presence means non-null. equals
 * and hashCode both take payParam first and eventTracing second, so equal objects mix the same
 * markers and hashes in the same order.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1PayData implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;
    @SerializedName("event_tracing")
    public EventTracing eventTracing;
    @SerializedName("pay_param")
    public String payParam;

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof EnlightenmentTradeBuyV1PayData) {
            return equals((EnlightenmentTradeBuyV1PayData) obj);
        }
        return false;
    }

    public boolean equals(EnlightenmentTradeBuyV1PayData enlightenmentTradeBuyV1PayData) {
        if (enlightenmentTradeBuyV1PayData == null) {
            return false;
        }
        if (this == enlightenmentTradeBuyV1PayData) {
            return true;
        }
        boolean setPayParam = isSetPayParam();
        boolean otherSetPayParam = enlightenmentTradeBuyV1PayData.isSetPayParam();
        // A set payParam and an unset one never match; an empty string is set, so it differs from
        // null.
        if ((setPayParam || otherSetPayParam) && !(setPayParam && otherSetPayParam && this.payParam.equals(enlightenmentTradeBuyV1PayData.payParam))) {
            return false;
        }
        boolean setEventTracing = isSetEventTracing();
        boolean otherSetEventTracing = enlightenmentTradeBuyV1PayData.isSetEventTracing();
        // The last field folds straight into the result: true when both tracing objects are
        // absent, or when both are present and EventTracing.equals accepts them.
        return (!(setEventTracing || otherSetEventTracing) || (setEventTracing && otherSetEventTracing && this.eventTracing.equals(enlightenmentTradeBuyV1PayData.eventTracing)));
    }

    public int hashCode() {
        // The separate set and unset markers keep null apart from a value whose hash is 0. An
        // empty string gives (131071 + 8191) * 8191 + 0 = 1140695042, while null stops here at
        // 532478.
        int stringHashCode = (isSetPayParam() ? 131071 : 524287) + 8191;
        if (isSetPayParam()) {
            stringHashCode = (stringHashCode * 8191) + this.payParam.hashCode();
        }

        // The condition is written inverted, but it yields the same markers as the payParam step:
        // 131071 when set, 524287 when not.
        int stringHashCode2 = (stringHashCode * 8191) + (!isSetEventTracing() ? 524287 : 131071);
        return isSetEventTracing() ? (stringHashCode2 * 8191) + this.eventTracing.hashCode() : stringHashCode2;
    }

    public boolean isSetPayParam() {
        return this.payParam != null;
    }

    public boolean isSetEventTracing() {
        return this.eventTracing != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
