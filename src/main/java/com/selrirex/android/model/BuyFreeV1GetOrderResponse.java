/*
 * Holds one get-order reply: an int error code, an optional tip text, an optional
 * BuyFreeV1OrderData payload and a long timestamp. Gson writes straight into the public fields.
 * equals and hashCode walk the same four fields in the same order, treating a null reference field
 * as absent. The error code and timestamp are primitives, so they are always compared by value.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class BuyFreeV1GetOrderResponse implements Serializable {

    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * Filled from the JSON key "err_no"; a reply without that key leaves it at 0.
     */
    @SerializedName("err_no")
    public int errNo;

    @SerializedName("err_tips")
    public String errTips;

    /**
     * No SerializedName here, so the JSON key is the field name, "data"; ts is likewise read from
     * "ts".
     */
    public BuyFreeV1OrderData data;

    public long ts;

    private static final long serialVersionUID = 0L;

    public BuyFreeV1GetOrderResponse() {
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof BuyFreeV1GetOrderResponse) {
            return this.equals((BuyFreeV1GetOrderResponse) other);
        }
        return false;
    }

    /**
     * Reference fields must be both absent or both present and equal; a payload on one side only
     * ends the comparison with false.
     */
    public boolean equals(BuyFreeV1GetOrderResponse that) {
        if (that == null) {
            return false;
        }

        if (this == that) {
            return true;
        }

        boolean this_present_data = true && this.isSetData();
        boolean that_present_data = true && that.isSetData();
        if (this_present_data || that_present_data) {
            if (!(this_present_data && that_present_data))
                return false;
            // Delegates to BuyFreeV1OrderData.equals, which compares its two maps.
            if (!this.data.equals(that.data))
                return false;
        }

        boolean this_present_errNo = true;
        boolean that_present_errNo = true;
        if (this_present_errNo || that_present_errNo) {
            if (!(this_present_errNo && that_present_errNo))
                return false;
            if (this.errNo != that.errNo)
                return false;
        }

        boolean this_present_errTips = true && this.isSetErrTips();
        boolean that_present_errTips = true && that.isSetErrTips();
        if (this_present_errTips || that_present_errTips) {
            if (!(this_present_errTips && that_present_errTips))
                return false;
            if (!this.errTips.equals(that.errTips))
                return false;
        }

        boolean this_present_ts = true;
        boolean that_present_ts = true;
        if (this_present_ts || that_present_ts) {
            if (!(this_present_ts && that_present_ts))
                return false;
            if (this.ts != that.ts)
                return false;
        }

        return true;
    }

    public int hashCode() {

        int hashCode = 1;
        // The present marker (131071) and the absent marker (524287) differ, so a missing payload
        // cannot collide with a set payload by value alone. Example: with no payload this step
        // gives 532478.
        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData())
            hashCode = hashCode * 8191 + data.hashCode();

        // errNo is added directly. Negative codes work as well, since int arithmetic wraps.
        hashCode = hashCode * 8191 + errNo;

        hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips())
            hashCode = hashCode * 8191 + errTips.hashCode();

        hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);

        return hashCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Not all fields are deep copied
        return super.clone();
    }

    /**
     * Any non-null payload counts as present, whatever it contains.
     */
    public boolean isSetData() {
        return this.data != null;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

}
