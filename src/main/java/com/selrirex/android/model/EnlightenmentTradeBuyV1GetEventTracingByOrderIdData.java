/*
 * Holds two optional strings read from the category_id and spu_id JSON keys. The typed equals
 * compares them in turn, with null meaning absent. hashCode mixes, for each string, a presence
 * marker and then the string's hash when it is set, and both methods go through the same isSet
 * null tests.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class EnlightenmentTradeBuyV1GetEventTracingByOrderIdData implements Serializable {

    private final static long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName(value = "category_id")
    public String categoryId;
    @SerializedName(value = "spu_id")
    public String spuId;

    public EnlightenmentTradeBuyV1GetEventTracingByOrderIdData() {
    }

    /**
     * instanceof rejects other types, but an instance of a subclass passes it and is then compared
     * on these two fields alone.
     */
    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof EnlightenmentTradeBuyV1GetEventTracingByOrderIdData) {
            return this.equals((EnlightenmentTradeBuyV1GetEventTracingByOrderIdData) _that);
        }
        return false;
    }

    /**
     * Because equals and hashCode use the same isSet tests and String's own matching equals and
     * hashCode, two instances that are equal here always produce the same hashCode.
     */
    public boolean equals(EnlightenmentTradeBuyV1GetEventTracingByOrderIdData _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // A field that is set on one side and null on the other makes the objects unequal, while
        // null on both sides is a match.
        boolean this_present_categoryId = true && this.isSetCategoryId();
        boolean that_present_categoryId = true && _that.isSetCategoryId();
        if (this_present_categoryId || that_present_categoryId) {
            if (!(this_present_categoryId && that_present_categoryId)) {
                return false;
            }
            // String.equals is exact and case-sensitive, so "A1" and "a1" are different values.
            if (!this.categoryId.equals(_that.categoryId)) {
                return false;
            }
        }
        boolean this_present_spuId = true && this.isSetSpuId();
        boolean that_present_spuId = true && _that.isSetSpuId();
        if (this_present_spuId || that_present_spuId) {
            if (!(this_present_spuId && that_present_spuId)) {
                return false;
            }
            if (!this.spuId.equals(_that.spuId)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hashCode = 1;

        // With both fields null, 1*8191+524287 = 532478, and then 532478*8191+524287 wraps in int
        // arithmetic to 67084289.
        hashCode = hashCode * 8191 + ((isSetCategoryId()) ? 131071 : 524287);
        if (isSetCategoryId())
            hashCode = hashCode * 8191 + categoryId.hashCode();

        hashCode = hashCode * 8191 + ((isSetSpuId()) ? 131071 : 524287);
        if (isSetSpuId())
            hashCode = hashCode * 8191 + spuId.hashCode();

        return hashCode;
    }

    public boolean isSetCategoryId() {
        return this.categoryId != null;
    }

    public boolean isSetSpuId() {
        return this.spuId != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
