/*
 * Carries the reply of the event-tracing lookup: an error number, optional error tips, a long ts
 * and an optional EnlightenmentTradeBuyV1GetEventTracingByOrderIdData payload. equals accepts only
 * instances of this type and compares errNo, errTips, ts and data in that order, treating null
 * references as absent. hashCode mixes the same four fields, adding a presence marker before each
 * reference field.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class EnlightenmentTradeBuyV1GetEventTracingByOrderIdResponse implements Serializable {

    private final static long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Gson fills errNo from err_no, and a reply that lacks the key leaves the int default 0, which
     * equals treats like any other value.
     */
    @SerializedName(value = "err_no")
    public int errNo;
    @SerializedName(value = "err_tips")
    public String errTips;
    /**
     * The payload is the two-string data type above, so its category and spu ids take part in this
     * class's equals and hashCode.
     */
    public long ts;
    public EnlightenmentTradeBuyV1GetEventTracingByOrderIdData data;

    public EnlightenmentTradeBuyV1GetEventTracingByOrderIdResponse() {
    }

    public boolean equals(Object _that) {
        if (_that == null) {
            return false;
        }
        if (_that instanceof EnlightenmentTradeBuyV1GetEventTracingByOrderIdResponse) {
            return this.equals((EnlightenmentTradeBuyV1GetEventTracingByOrderIdResponse) _that);
        }
        return false;
    }

    /**
     * Any mismatch in a primitive value, or in presence or value of a reference, ends the
     * comparison with false.
     */
    public boolean equals(EnlightenmentTradeBuyV1GetEventTracingByOrderIdResponse _that) {
        if (_that == null) {
            return false;
        }
        if (this == _that) {
            return true;
        }
        // Both flags are constant true, so the outer test always passes and only the != comparison
        // can reject.
        boolean this_present_errNo = true;

        boolean that_present_errNo = true;
        if (this_present_errNo || that_present_errNo) {
            if (!(this_present_errNo && that_present_errNo)) {
                return false;
            }
            if (this.errNo != _that.errNo) {
                return false;
            }
        }
        // errTips set on one side and null on the other makes the objects unequal, and only when
        // both are set does String.equals run.
        boolean this_present_errTips = true && this.isSetErrTips();
        boolean that_present_errTips = true && _that.isSetErrTips();
        if (this_present_errTips || that_present_errTips) {
            if (!(this_present_errTips && that_present_errTips)) {
                return false;
            }
            if (!this.errTips.equals(_that.errTips)) {
                return false;
            }
        }
        // ts, like errNo, is always compared by value, because a long has no null state.
        boolean this_present_ts = true;

        boolean that_present_ts = true;
        if (this_present_ts || that_present_ts) {
            if (!(this_present_ts && that_present_ts)) {
                return false;
            }
            if (this.ts != _that.ts) {
                return false;
            }
        }
        // Delegates to the data type's equals, which itself treats null category and spu ids as
        // absent.
        boolean this_present_data = true && this.isSetData();
        boolean that_present_data = true && _that.isSetData();
        if (this_present_data || that_present_data) {
            if (!(this_present_data && that_present_data)) {
                return false;
            }
            if (!this.data.equals(_that.data)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each step multiplies the running value by 8191 and adds the next contribution, letting int
     * overflow wrap.
     */
    public int hashCode() {
        int hashCode = 1;

        // errNo is added directly, so a negative error number lowers the running value instead of
        // failing.
        hashCode = hashCode * 8191 + errNo;

        hashCode = hashCode * 8191 + ((isSetErrTips()) ? 131071 : 524287);
        if (isSetErrTips())
            hashCode = hashCode * 8191 + errTips.hashCode();

        // The long is passed through Thrift's TBaseHelper to yield an int contribution.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(ts);

        // A null payload adds 524287 and nothing further, while a set payload adds 131071 and then
        // data.hashCode().
        hashCode = hashCode * 8191 + ((isSetData()) ? 131071 : 524287);
        if (isSetData())
            hashCode = hashCode * 8191 + data.hashCode();

        return hashCode;
    }

    public boolean isSetErrTips() {
        return this.errTips != null;
    }

    public boolean isSetData() {
        return this.data != null;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
